/*
 * Runs URLConnection.connect on the held connection as a coroutine body and completes with Unit.
 * Any exception from connect, checked ones such as IOException included, is rethrown unchanged to
 * the caller.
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

public final class ConnectConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 public ConnectConnectionCoroutine(URLConnection connection, Continuation completion) {
  super(2, completion);
  this.connection = connection;
 }

 public final URLConnection connection;

 @Override
 public Continuation create(Object value, Continuation<?> completion) {
  // The scope value is ignored; the copy carries only the connection.
  return new ConnectConnectionCoroutine(connection, completion);
 }

 @Override
 public Object invoke(Object p1, Object p2) {
  final ConnectConnectionCoroutine created = (ConnectConnectionCoroutine) create((CoroutineScope) p1,
          (Continuation<Object>) p2);
  return created.invokeSuspend(Unit.INSTANCE);
 }

 @Override
 public Object invokeSuspend(Object o) {
  try {
   Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
   ResultKt.throwOnFailure(o);
   connection.connect();
   return Unit.INSTANCE;
  } catch (Throwable e) {
   // rethrow always throws, so its RuntimeException return type only lets this be written as
   // throw; the object thrown is the original e.
   throw rethrow(e);
  }
 }

 // 검사 예외를 감싸지 않고 그대로 다시 던진다.
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
