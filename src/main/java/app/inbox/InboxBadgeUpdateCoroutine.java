/*
 * Takes an integer from a flow, writes it into the inbox activity's binding and marks it as
 * changed. create unboxes the value into count. invokeSuspend stores it, sets a dirty bit under
 * the binding's lock and calls the binding's follow-up methods.
 */
package app.inbox;

import app.binding.AlertLinkListBinding;
import app.binding.ListScreenBaseBinding;

import io.ixteto.ui.v2.inbox.main.InboxMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Writes the received count into the inbox screen binding.
 */
public final class InboxBadgeUpdateCoroutine extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {
    public int count;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        InboxBadgeUpdateCoroutine badgeUpdateCoroutine = new InboxBadgeUpdateCoroutine(activity, continuation);
        // Unboxing through Number means a null value throws NullPointerException here.
        badgeUpdateCoroutine.count = ((Number) value).intValue();
        return badgeUpdateCoroutine;
    }

    @Override
    public final Object invoke(Integer value, Continuation<? super Unit> continuation) {
        return ((InboxBadgeUpdateCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int badge = count;
        // The activity's binding must be an AlertLinkListBinding, or this cast throws
        // ClassCastException.
        AlertLinkListBinding binding = (AlertLinkListBinding) activity.getBinding();
        binding.scrollPosition = badge;
        // Mark the count as dirty, then notify and rebind
        synchronized (binding) {
            // The read-modify-write of dirtyFlags runs under the binding's monitor, so a
            // concurrent update of other bits is not lost; 4L is ORed in and bits already set are
            // kept.
            binding.dirtyFlags |= 4L;
        }
        binding.a(217);
        binding.p();
        return Unit.INSTANCE;
    }

    public final InboxMainActivity activity;

    public InboxBadgeUpdateCoroutine(InboxMainActivity inboxMainActivity, Continuation cont) {
        super(2, cont);
        activity = inboxMainActivity;
    }
}
