/*
 * Abstract data-binding base that keeps one MaterialButton from its constructor and hands the same
 * button back through getBtnDetail under the layout's view name.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;

    public BaseButtonBinding(Object component, View root, MaterialButton actionButton) {
        super(component, root, 0);
        this.actionButton = actionButton;
    }

    /** The pick guide's "detail" button (view btnDetail). */
    public MaterialButton getBtnDetail() {
        return actionButton;
    }
}
