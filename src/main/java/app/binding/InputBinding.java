/*
 * Abstract base for an input row binding: it keeps an edit text, its input layout and two text
 * views, all supplied by a subclass, in final fields and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.ixteto.util.customview.textinputlayout.ZeroIndicatorTextInputLayout;

public abstract class InputBinding extends ViewDataBinding {

    public final TextInputEditText editText;

    public final ZeroIndicatorTextInputLayout inputLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    public InputBinding(Object obj, View view, TextInputEditText textInputEditText, ZeroIndicatorTextInputLayout zeroIndicatorTextInputLayout, TextView textView, TextView textView2) {
        // The 0 tells ViewDataBinding this layout observes no local fields.
        super(obj, view, 0);
        this.editText = textInputEditText;
        this.inputLayout = zeroIndicatorTextInputLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
