package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that adds only a string value field.
 */
public abstract class ValueBinding extends ViewDataBinding {

    public String value;

    public ValueBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The text under the name the title rows set it by. */
    public String getLabelText() {
        return value;
    }

    public void setLabelText(String text) {
        value = text;
        invalidateAll();
    }

}
