/*
 * Suspend lambda that reacts to a boolean flow. Each true value scrolls the owner fragment to the
 * top and then tells its view model to clear the scroll-to-top request. False values are ignored.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed copy of the emitted value, set by create.
     */
    public boolean flag;
    public final BaseProfileFragment owner;

    public RefreshFlagCollector(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshFlagCollector lambda = new RefreshFlagCollector(owner, continuation);
        lambda.flag = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and then reboxed, so a null value throws NullPointerException
        // here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        RefreshFlagCollector lambda = (RefreshFlagCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Because it acts only on true, repeated false emissions cause no scrolling.
        if (flag) {
            Boolean boolVal = Boolean.TRUE;
            int i = BaseProfileFragment.DEFAULT_FLAG;
            BaseProfileFragment baseProfileFragment = owner;
            // The scroll runs first, at position 0. The ClearScrollToTop dispatch follows, so the
            // request is cleared only after the scroll call returns, and a later true triggers the
            // scroll again.
            baseProfileFragment.expandAppBarAndScroll(0, boolVal, false);
            baseProfileFragment.getViewModel().dispatch(ClearScrollToTop.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
