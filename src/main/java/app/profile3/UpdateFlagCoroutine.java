/*
 * Writes each Boolean it receives into the main screen binding's hasFlag variable. invoke routes
 * the value through create onto a fresh instance. invokeSuspend then does the binding setter's
 * steps by hand: store the value, set the dirty bit, notify the property change and request a
 * rebind.
 */
package app.profile3;

import app.binding.MainScreenBinding;
import app.binding.ProfileBinding2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import kotlin.Unit;

import kotlin.ResultKt;

public final class UpdateFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalProfileMainFragment fragment;
    /**
     * Primitive copy of the received value; create sets it.
     */
    public boolean value;

    public UpdateFlagCoroutine(PersonalProfileMainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument throws NullPointerException when unboxed.
        boolean z = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        UpdateFlagCoroutine l = (UpdateFlagCoroutine) create(Boolean.valueOf(z), continuation);
        Unit unit = Unit.INSTANCE;
        l.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateFlagCoroutine l = new UpdateFlagCoroutine(fragment, continuation);
        l.value = (Boolean) value;
        return l;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean z = value;
        MainScreenBinding binding = PersonalProfileMainFragment.bindingOf(fragment);
        Boolean hasFlag = z;
        // Inlined binding setter: store the value, mark it dirty and rebind
        ProfileBinding2 bindingImpl = (ProfileBinding2) binding;
        bindingImpl.mHasFlag = hasFlag;
        // The read-modify-write of mDirtyFlags holds the binding's monitor, so an update made
        // under the same lock cannot drop a bit; for example, flags 0x3 become 0x13.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x10L;
        }
        // The change is announced for that property id before requestRebind schedules the binding
        // to apply the dirty bit.
        bindingImpl.notifyPropertyChanged(74);
        bindingImpl.requestRebind();
        return unit;
    }
}
