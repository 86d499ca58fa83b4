package ui.viewparam;

import androidx.appcompat.app.k_2;

/**
 * Parameters that a {@link ViewParamHolderView} holds and binds.
 */
public interface ViewParam {
    /**
     * Called with the view these parameters are applied to.
     */
    void configure(k_2 view);
}
