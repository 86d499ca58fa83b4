/*
 * Abstract base binding for one EditText and a MenuStateHolder view model. It declares a single
 * local observable field, id 0, which is the one DisplayNameBinding uses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import menu.MenuStateHolder;

public abstract class SingleFieldBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final EditText editText;

    public MenuStateHolder viewModel;

    public SingleFieldBindingBase(final Object _bindingComponent, final View _root
            , final EditText editText) {
        super(_bindingComponent, _root, 1);
        this.editText = editText;
    }
}
