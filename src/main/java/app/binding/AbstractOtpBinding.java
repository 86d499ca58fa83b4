/*
 * Holds an image button and two text views as final references; firstText and secondText follow
 * the order of the constructor's two text view parameters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOtpBinding extends ViewDataBinding {
    public final AppCompatImageButton button;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public AbstractOtpBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.button = appCompatImageButton;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }
}
