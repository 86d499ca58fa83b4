/*
 * Saves the request, two intermediate values, the result and the state label of a suspended
 * VideoUploadUseCase2.collectUpload call, and re-enters that method with itself on resumption.
 */
package app.video;

import io.ixteto.core.request.UploadVideoRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadVideoContinuation extends ContinuationImpl {
 public UploadVideoContinuation(VideoUploadUseCase2 owner, Continuation<Object> completion) {
  super(completion);
  this.owner = owner;
 }

 public final VideoUploadUseCase2 owner;

 public UploadVideoRequest request;

 public Object first;

    public Object second;

    public Object result;

    public int label;

 @Override
 public Object invokeSuspend(Object o) {
  result = o;
  label |= Integer.MIN_VALUE;
  // Both ordinary arguments are null, so the re-entered call must read its data from these fields.
  return owner.collectUpload(null, null, this);
 }
}
