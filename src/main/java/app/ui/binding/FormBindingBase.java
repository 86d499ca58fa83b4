/*
 * Abstract base binding for a form with two EditTexts, a CheckBox and a MenuStateHolder view
 * model. It passes 3 to ViewDataBinding as the number of local observable fields, which matches
 * the ids 0 to 2 that CategoryFormBinding uses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import menu.MenuStateHolder;

public abstract class FormBindingBase extends ViewDataBinding {
    public static final int EMPTY_FLAG = 0;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final CheckBox checkBox;

    public MenuStateHolder viewModel;

    public FormBindingBase(final Object _bindingComponent, final View _root
            , final EditText firstEditText, final EditText secondEditText, final CheckBox checkBox) {
        super(_bindingComponent, _root, 3);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.checkBox = checkBox;
    }
}
