/*
 * Forwards a Boolean flag from a report menu flow to the hosting screen. invoke unboxes the value,
 * and create clones the lambda with that value stored in flag. invokeSuspend then calls
 * onFlagChanged on the result of j0() when that object implements AuthHost.
 */
package report;

import app.actions.AuthHost;

import androidx.fragment.app.FragmentActivity;

import common.ArFragmentConstants;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class BooleanFlagNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportMenuFragment owner;

    public boolean flag;

    public BooleanFlagNotifier(ReportMenuFragment reportMenuFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reportMenuFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanFlagNotifier booleanFlagNotifier = new BooleanFlagNotifier(this.owner, continuation);
        booleanFlagNotifier.flag = ((Boolean) obj).booleanValue();
        return booleanFlagNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing here throws NullPointerException for a null flag, before any copy is created.
        // The value is boxed again only because create takes Object.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BooleanFlagNotifier flagNotifier = (BooleanFlagNotifier) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.flag;
        ArFragmentConstants arFragmentConstants = ReportMenuFragment.helper;
        FragmentActivity activity = this.owner.j0();
        // A result that is null or not an AuthHost yields null, so the flag is dropped without a
        // cast failure.
        AuthHost authHost = activity instanceof AuthHost ? (AuthHost) activity : null;
        if (authHost != null) {
            authHost.onFlagChanged(z);
        }
        return Unit.INSTANCE;
    }
}
