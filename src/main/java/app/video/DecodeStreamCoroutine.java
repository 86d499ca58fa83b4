/*
 * Decodes the held InputStream into an Android Bitmap with BitmapFactory.decodeStream, completing
 * with that bitmap, or with null when the data cannot be decoded.
 */
package app.video;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class DecodeStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 public DecodeStreamCoroutine(InputStream stream, Continuation continuation) {
  super(2, continuation);
  this.stream = stream;
 }

    public final InputStream stream;

 @Override
 public Continuation create(Object value, Continuation<?> continuation) {
  // The scope value is dropped; the copy shares the same stream reference as this instance.
  return new DecodeStreamCoroutine(stream, continuation);
 }

 @Override
 public Object invoke(Object p1, Object p2) {
        return ((DecodeStreamCoroutine) create((CoroutineScope) p1, (Continuation<Object>) p2)).invokeSuspend(Unit.INSTANCE);
 }

 @Override
 public Object invokeSuspend(Object o) {
  Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
  ResultKt.throwOnFailure(o);
  // The bitmap, or null, is the coroutine's result and is returned straight to the caller of
  // invoke.
  return BitmapFactory.decodeStream(this.stream);
 }
}
