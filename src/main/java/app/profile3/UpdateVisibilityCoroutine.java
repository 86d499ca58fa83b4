/*
 * Writes each Boolean it receives into the enabled variable of the alert binding held in the
 * fragment's drawerViewModel slot. create stores the value on a fresh instance. invokeSuspend then
 * repeats the setter's steps by hand: set mEnabled, mark its dirty bit, send the property change
 * and request a rebind. It has the same shape as UpdateFlagCoroutine but targets the nested
 * binding.
 */
package app.profile3;

import app.binding.AlertBindingBase;
import app.binding.ProfileAlertBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import kotlin.Unit;

import kotlin.ResultKt;

public final class UpdateVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalProfileMainFragment fragment;
    /**
     * Primitive copy of the received value; create sets it.
     */
    public boolean value;

    public UpdateVisibilityCoroutine(PersonalProfileMainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument throws NullPointerException when unboxed.
        boolean z = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        UpdateVisibilityCoroutine l = (UpdateVisibilityCoroutine) create(Boolean.valueOf(z), continuation);
        Unit unit = Unit.INSTANCE;
        l.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateVisibilityCoroutine l = new UpdateVisibilityCoroutine(fragment, continuation);
        l.value = (Boolean) value;
        return l;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean z = value;
        AlertBindingBase alertBinding = PersonalProfileMainFragment.bindingOf(fragment).drawerViewModel;
        Boolean enabled = z;
        // Inlined binding setter: store the value, mark it dirty and rebind
        ProfileAlertBinding alertBindingImpl = (ProfileAlertBinding) alertBinding;
        alertBindingImpl.mEnabled = enabled;
        // Setting the bit under the binding's monitor keeps concurrent flag updates from losing
        // bits; for example, flags 0x1 become 0x5.
        synchronized (alertBindingImpl) {
            alertBindingImpl.mDirtyFlags |= 4L;
        }
        alertBindingImpl.notifyPropertyChanged(75);
        // The rebind is requested only after the dirty bit and the notification are in place.
        alertBindingImpl.requestRebind();
        return unit;
    }
}
