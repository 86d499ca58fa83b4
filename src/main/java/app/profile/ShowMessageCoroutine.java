/*
 * Handles one MessageEvent for the profile screen by showing its message in the screen's message
 * bar. create stores the event in value, and invoke runs a fresh copy. invokeSuspend calls
 * onProfileReady, resets the bar's delayed runnable, sets the text from the event's string
 * resource and shows the bar.
 */
package app.profile;

import android.widget.TextView;

import events.MessageEvent;

import io.ixteto.th.R;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.imageloader.MessageBar;

import kotlin.jvm.functions.Function2;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfileActivity owner;

    /**
     * Holds the MessageEvent receiver set by create.
     */
    public Object value;

    public ShowMessageCoroutine(ProfileActivity profileActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = profileActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowMessageCoroutine showMessageCoroutine = new ShowMessageCoroutine(this.owner, continuation);
        showMessageCoroutine.value = obj;
        return showMessageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowMessageCoroutine messageCoroutine = (ShowMessageCoroutine) create((MessageEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A copy made only by the constructor has null here and would throw on getMessageRes.
        MessageEvent play = (MessageEvent) this.value;
        int messageRes = play.getMessageRes();
        int i = ProfileActivity.DEFAULT_STATE;
        ProfileActivity profileActivity = this.owner;
        // The runnable is removed from the bar's view before it is posted again, which restarts
        // its 3000 ms delay. For example, a message at t=0 and another at t=2000 leave one run, at
        // t=5000, instead of one at t=3000.
        profileActivity.onProfileReady();
        ((MessageBar) profileActivity.snackBar.getValue()).view.removeCallbacks((Runnable) profileActivity.toolbarHolder.getValue());
        ((TextView) ((MessageBar) profileActivity.snackBar.getValue()).view.findViewById(R.id.tvMessage)).setText(profileActivity.getString(messageRes));
        ((MessageBar) profileActivity.snackBar.getValue()).show();
        ((MessageBar) profileActivity.snackBar.getValue()).view.postDelayed((Runnable) profileActivity.toolbarHolder.getValue(), 3000L);
        return Unit.INSTANCE;
    }
}
