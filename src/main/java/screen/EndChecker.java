/*
 * A three-argument suspend lambda that yields true only when its Boolean argument is true and its
 * integer argument equals R.id.end. invoke copies both values into a fresh instance and returns
 * the body's Boolean directly.
 */
package screen;

import io.ixteto.th.R;
import kotlin.Unit;
import kotlin.ResultKt;

public final class EndChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean focused;
    public int viewId;

    /**
     * Builds an instance with arity 3 and no continuation; invoke never reuses it and makes a new
     * instance on each call.
     */
    public EndChecker() {
        super(3, null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean bool = ((Boolean) obj).booleanValue();
        int i2 = ((Number) obj2).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        EndChecker endChecker = new EndChecker(3, continuation);
        endChecker.focused = bool;
        endChecker.viewId = i2;
        return endChecker.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.focused;
        int i = this.viewId;
        // For example, (true, R.id.end) gives true, while (false, R.id.end) or (true, any other
        // id) gives false.
        return Boolean.valueOf(z && i == R.id.end);
    }


    public EndChecker(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
