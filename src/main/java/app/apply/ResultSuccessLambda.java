/*
 * Coroutine body that takes a Boolean success flag and, when it is true, closes the hosting
 * activity with an OK result and a marker extra telling the caller the form was submitted. A false
 * flag does nothing, leaving the screen open. It never suspends, so it completes in one step.
 */
package app.apply;

import android.app.Activity;
import android.content.Intent;

import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResultSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The success flag captured by create; invokeSuspend only reads this field.
     */
    public boolean Z$0;
    public final ApplyOfficialFormFragment this$0;

    public ResultSuccessLambda(ApplyOfficialFormFragment applyOfficialFormFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = applyOfficialFormFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultSuccessLambda resultSuccessLambda = new ResultSuccessLambda(this.this$0, continuation);
        // The incoming value must be a Boolean; a null or another type fails the cast or the
        // unboxing.
        resultSuccessLambda.Z$0 = ((Boolean) obj).booleanValue();
        return resultSuccessLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Reboxing through Boolean.valueOf keeps create's Boolean contract while unboxing first so
        // that a null fails here.
        return ((ResultSuccessLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a true flag finishes the activity; false returns Unit without touching the UI.
        if (this.Z$0) {
            ApplyOfficialFormFragment applyOfficialFormFragment = this.this$0;
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // so this must run while it is.
            Activity activity = applyOfficialFormFragment.requireActivity();
            Intent intent = activity.getIntent();
            // The extra is put on the activity's own intent, and that same intent is then passed
            // back as the result data.
            intent.putExtra("ApplyOfficialFormFragment_RESULT_KEY", "ApplyOfficialFormFragment_RESULT_SUCCESS");
            // -1 is Activity.RESULT_OK, so the caller sees a successful result with the marker
            // extra.
            activity.setResult(-1, intent);
            // finish comes after setResult so the result is in place when the activity closes.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
