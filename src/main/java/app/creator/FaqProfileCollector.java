/*
 * Shows one of two dialogs for a Profile in the FaqFragment, picked by whether the profile is
 * public. Each invoke goes through create, which makes a fresh instance holding the profile, and
 * then runs the body at once. The body builds the dialog through DialogHelper and shows it
 * straight away, then ends with Unit.
 */
package app.creator;

import app.dialog.NeutralButton;
import app.dialog.PositivePalette;
import app.ui.dialog.DialogHelper;

import io.ixteto.core.data.model.Profile;
import io.ixteto.th.R;
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class FaqProfileCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaqFragment fragment;
    /**
     * Stored untyped by create and cast back to Profile in invokeSuspend.
     */
    public Object profile;

    public FaqProfileCollector(FaqFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        FaqProfileCollector collector = new FaqProfileCollector(fragment, completion);
        collector.profile = value;
        return collector;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        return ((FaqProfileCollector) create((Profile) value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null profile passes the cast in invoke and fails here with a NullPointerException.
        boolean isPublic = ((Profile) profile).isPublic();
        PositivePalette positivePalette = PositivePalette.INSTANCE;
        NeutralButton negativePalette = NeutralButton.INSTANCE;
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // Both branches share the palettes and the cancel label. They differ in title, content,
        // right-button text, and the int passed to FaqDialogLambda: 2 for a public profile, 3 for
        // a private one.
        if (isPublic) {
            // requireContext throws IllegalStateException if the fragment is not attached, so no
            // dialog appears then.
            dialogHelper.showDialog(fragment.requireContext(), fragment.getString(R.string.creator_celeb_popup_title), fragment.getString(R.string.creator_celeb_popup_content), negativePalette, positivePalette, R.string.cancel, R.string.creator_celeb_popup_right_button, null, new FaqDialogLambda(fragment, 2), false, false).show();
        } else {
            dialogHelper.showDialog(fragment.requireContext(), fragment.getString(R.string.creator_can_not_privte), fragment.getString(R.string.creator_can_not_privte_content), negativePalette, positivePalette, R.string.cancel, R.string.go_to_setting, null, new FaqDialogLambda(fragment, 3), false, false).show();
        }
        return Unit.INSTANCE;
    }
}
