/*
 * Abstract binding base holding a search EditText, its clear button and a hint TextView; it
 * declares no variables and no observable local fields, so it only exposes the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final AppCompatImageButton clearButton;
    public final AppCompatEditText searchInput;
    public final TextView hintText;

    public SearchInputBinding(Object component, View parent, AppCompatImageButton clearButton, AppCompatEditText searchInput, TextView hintText) {

        super(component, parent, 0);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.hintText = hintText;
    }
}
