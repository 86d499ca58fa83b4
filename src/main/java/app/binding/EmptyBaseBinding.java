/*
 * Abstract binding base passing its subclass's observed-field count, root view and component
 * straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
    public EmptyBaseBinding(int i2, View view, Object obj) {
        super(obj, view, i2);
    }
}
