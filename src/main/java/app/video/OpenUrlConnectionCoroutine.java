/*
 * Opens a URLConnection for the held URL as a coroutine body and returns it. Checked exceptions
 * from openConnection reach the caller unchanged through rethrow.
 */
package app.video;

import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class OpenUrlConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 public OpenUrlConnectionCoroutine(URL url, Continuation completion) {
  super(2, completion);
  this.url = url;
 }

    public final URL url;

 @Override
 public Continuation create(Object value, Continuation<?> continuation) {
  return new OpenUrlConnectionCoroutine(url, continuation);
 }

 @Override
 public Object invoke(Object p1, Object p2) {
        return ((OpenUrlConnectionCoroutine) create((CoroutineScope) p1, (Continuation<Object>) p2)).invokeSuspend(Unit.INSTANCE);
 }

 @Override
 public Object invokeSuspend(Object o) {
  try {
   Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
   ResultKt.throwOnFailure(o);
   // openConnection only creates the connection object; connect is a separate call, as
   // ConnectConnectionCoroutine makes it.
   return url.openConnection();
  } catch (Throwable e) {
   // rethrow never returns normally; the throw here only satisfies the compiler's flow check.
   throw rethrow(e);
  }
 }

 // 검사 예외를 감싸지 않고 그대로 다시 던진다.
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
