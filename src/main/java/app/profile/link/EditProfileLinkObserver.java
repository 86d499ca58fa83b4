/*
 * Coroutine body that starts observing profile links for an activity. create keeps the coroutine
 * scope it is invoked with as input. invokeSuspend launches a child coroutine in that scope that
 * runs ObserveProfileLinksKt.observeProfileLinks for the activity, then returns without waiting
 * for it.
 */
package app.profile.link;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileLinkObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final EditProfileLinkActivity activity;

    public EditProfileLinkObserver(EditProfileLinkActivity editProfileLinkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = editProfileLinkActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditProfileLinkObserver copied = new EditProfileLinkObserver(activity, continuation);
        // The first invoke argument becomes the scope that the body launches into; it must be a
        // CoroutineScope or the cast in invokeSuspend fails.
        copied.input = obj;
        return copied;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EditProfileLinkObserver) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        EditProfileLinkActivity editProfileLinkActivity = this.activity;
        // With the empty context and default start, the child is scheduled at once in that scope
        // and is cancelled along with it.
        BuildersKt.launch((CoroutineScope) this.input, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveProfileLinksKt.observeProfileLinks(editProfileLinkActivity, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
