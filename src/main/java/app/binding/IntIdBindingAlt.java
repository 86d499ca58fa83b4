package app.binding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * The same pass-through as IntIdBindingBase, so subclasses choose the local field count.
 */
public abstract class IntIdBindingAlt extends q_2 {

    public IntIdBindingAlt(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
