/*
 * Abstract binding for a layout with one button, holding the button view and a text value.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;

    public CharSequence mText;

    public TextButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    /** The button's text; the holder sets it and then rebinds. */
    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence text) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        mText = text;
    }
}
