/*
 * Gets the input stream of the held URLConnection as a coroutine body and returns it; exceptions
 * from getInputStream, checked IOException included, reach the caller unwrapped.
 */
package app.video;

import java.net.URLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class GetInputStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 public GetInputStreamCoroutine(URLConnection connection, Continuation completion) {
  super(2, completion);
  this.connection = connection;
 }

    public final URLConnection connection;

 @Override
 public Continuation create(Object value, Continuation<?> completion) {
  // Ignores the scope and makes a copy that shares the same connection.
  return new GetInputStreamCoroutine(connection, completion);
 }

 @Override
 public Object invoke(Object p1, Object p2) {
        return ((GetInputStreamCoroutine) create((CoroutineScope) p1, (Continuation<Object>) p2)).invokeSuspend(Unit.INSTANCE);
 }

 @Override
 public Object invokeSuspend(Object o) {
  try {
   Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
   ResultKt.throwOnFailure(o);
   return connection.getInputStream();
  } catch (Throwable e) {
   // The catch also covers throwOnFailure, so a failed resume value is rethrown as it is; rethrow
   // never returns normally.
   throw rethrow(e);
  }
 }

 // 검사 예외를 감싸지 않고 그대로 다시 던진다.
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  // The unchecked cast to T lets a checked exception leave without a throws clause.
  throw (T) thrown;
 }
}
