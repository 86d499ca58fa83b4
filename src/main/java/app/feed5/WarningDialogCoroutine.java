package app.feed5;

import app.actions.AuthHost;
import app.binding.VideoListBindingBase;
import app.errors.AppError;
import app.util2.CoroutineLauncher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.th.R;
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Shows each AppError it receives as a warning snackbar on the activity. create makes one
 * instance per message.
 */
public final class WarningDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydaVikVideoListActivity activity;
    public Object L$0;

    public WarningDialogCoroutine(CydaVikVideoListActivity cydaVikVideoListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cydaVikVideoListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so calling invokeSuspend inline finishes the work before Unit
        // is returned.
        WarningDialogCoroutine warningDialogCoroutine = (WarningDialogCoroutine) create((AppError) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        warningDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WarningDialogCoroutine warningDialogCoroutine = new WarningDialogCoroutine(this.activity, continuation);
        // L$0 carries the message into invokeSuspend; it must be an AppError or the cast
        // there fails.
        warningDialogCoroutine.L$0 = obj;
        return warningDialogCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        AppError message = (AppError) this.L$0;
        AuthHost bindingActivity = this.activity;
        // Shows the message as a warning snackbar; the trailing 16 is the default-argument mask
        CoroutineLauncher.showErrorSnackBar(bindingActivity, ((VideoListBindingBase) bindingActivity.getBinding()).getRoot(), message, R.drawable.ic_warning_18, R.dimen.dp60, null, 16);
        return Unit.INSTANCE;
    }
}
