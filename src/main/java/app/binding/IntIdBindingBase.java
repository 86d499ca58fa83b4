package app.binding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Passes the local field count through unchanged, so each subclass chooses it.
 */
public abstract class IntIdBindingBase extends q_2 {

    public IntIdBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
