package ui.viewparam;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Parameters that a {@link ViewParamHolderView} holds and binds.
 */
public interface ViewParam {
    /**
     * Called with the view these parameters are applied to.
     */
    void configure(AppCompatDialog view);
}
