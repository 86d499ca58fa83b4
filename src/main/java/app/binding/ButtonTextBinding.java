package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a button with caption; subclasses bind the label and the flag value.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatTextView captionText;
    public String labelValue;
    public Boolean mFlagValue;

    /**
     * Implementations are expected to store the flag and request a rebind.
     */
    public abstract void setFlagValue(Boolean bool);

    public ButtonTextBinding(Object _bindingComponent, View _root, MaterialButton button, AppCompatTextView text) {
        super(_bindingComponent, _root, 0);
        this.actionButton = button;
        this.captionText = text;
    }

    /** The empty profile's "show camera" button, under the name its holder reads. */
    public MaterialButton getBtnShowCamera() {
        return actionButton;
    }

    /** Whether the camera button shows; setFlagValue rebinds it. */
    public Boolean getFlagValue() {
        return mFlagValue;
    }
}
