/*
 * Saves the connection, result and label of a suspended ThumbnailFlow.downloadBitmap call, and
 * resumes it by calling downloadBitmap with itself.
 */
package app.video;

import java.net.MalformedURLException;
import java.net.URLConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenConnectionContinuation extends ContinuationImpl {
 public OpenConnectionContinuation(ThumbnailFlow owner, Continuation<Object> completion) {
  super(completion);
  this.owner = owner;
 }

 public URLConnection connection;

 public Object result;

    public int label;

    public final ThumbnailFlow owner;

 @Override
 public Object invokeSuspend(Object o) throws MalformedURLException {
  result = o;
  label |= Integer.MIN_VALUE;
  return owner.downloadBitmap(null, this);
 }
}
