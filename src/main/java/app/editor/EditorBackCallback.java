/*
 * Back-press handler for the video editor screen that picks the first matching outcome: ignore the
 * press during a transition, dispatch a default screenshot when the filter or effect header is
 * showing, ask for confirmation when the view model reports changes, or finish the activity. The
 * order of the checks matters, because an open filter or effect panel is handled before unsaved
 * changes are considered.
 */
package app.editor;

import androidx.activity.OnBackPressedCallback;
import app.binding.BaseVideoEditorBinding;
import app.dialog.NegativeButton;
import app.dialog.NeutralButton;
import app.ui.dialog.DialogHelper;
import io.ixteto.th.R;
import io.ixteto.ui.ve.editor.action.VEditorHeaderActionView;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import io.ixteto.ui.ve.editor.main.model.ScreenShotType;
import ui.effect.ClearPreviewEffect;

public final class EditorBackCallback extends OnBackPressedCallback {
    public final VEditorActivity activity;

    public EditorBackCallback(VEditorActivity vEditorActivity) {
        // Passing true makes the callback enabled from the moment it is registered.
        super(true);
        this.activity = vEditorActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        VEditorActivity vEditorActivity = this.activity;
        // Presses that arrive while a transition is running are dropped entirely, with no
        // screenshot, dialog or finish.
        if (vEditorActivity.transitioning) {
            return;
        }
        // With the filter header title showing, only a default screenshot is dispatched and the
        // activity stays open.
        if (((BaseVideoEditorBinding) vEditorActivity.getBinding()).headerAction.actionTitle == VEditorHeaderActionView.ActionTitle.FILTER) {
            vEditorActivity.dispatchScreenShot(ScreenShotType.DEFAULT);
        } else if (((BaseVideoEditorBinding) vEditorActivity.getBinding()).headerAction.actionTitle == VEditorHeaderActionView.ActionTitle.EFFECT) {
            // The effect panel also sends ClearPreviewEffect to the timeline controller before the
            // same default screenshot is dispatched.
            vEditorActivity.getTimelineController().sendAction(ClearPreviewEffect.INSTANCE);
            vEditorActivity.dispatchScreenShot(ScreenShotType.DEFAULT);
        } else if (vEditorActivity.getViewModel3().getHasChanges()) {
            // Ask before leaving with unsaved changes
            DialogHelper.INSTANCE.showDialog(vEditorActivity, vEditorActivity.getString(R.string.go_back_camera_screen_message), null,
                    NegativeButton.INSTANCE, NeutralButton.INSTANCE, R.string.delete, R.string.cancel,
                    new EditorClickHandler(vEditorActivity, 12), new EditorClickHandler(vEditorActivity, 13), false, false).show();
        } else {
            // Reached only when there is no transition, neither the filter nor the effect title is
            // showing, and getHasChanges is false.
            vEditorActivity.finish();
        }
    }
}
