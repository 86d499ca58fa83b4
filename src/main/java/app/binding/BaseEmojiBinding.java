/*
 * Holds a layout whose root is a ConstraintLayout with one text label; it only keeps references to
 * both views and watches no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEmojiBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView labelView;


    public BaseEmojiBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, AppCompatTextView labelView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }
}
