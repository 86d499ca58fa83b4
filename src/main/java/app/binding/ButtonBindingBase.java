/*
 * Abstract binding base whose three constructors fill the same leftView, rightView and layout
 * slots from differently typed views, so callers read one set of fields whichever layout was
 * inflated.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public final View leftView;
    /**
     * Not final because the four-argument constructor never assigns it, so it stays null for
     * bindings built that way.
     */
    public View rightView;
    public final View layout;

    public ButtonBindingBase(Object obj, View view, View view2, View view3, View view4) {
        super(obj, view, 0);
        this.leftView = view2;
        this.rightView = view3;
        this.layout = view4;
    }

    public ButtonBindingBase(Object obj, View view, CustomShapeableImageView customShapeableImageView, View view2, View view3) {
        super(obj, view, 0);
        // Here the image view, not the last argument, becomes layout, unlike the five-View
        // constructor.
        this.layout = customShapeableImageView;
        this.leftView = view2;
        this.rightView = view3;
    }

    public ButtonBindingBase(Object obj, View view, MaterialButton materialButton, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.layout = materialButton;
        this.leftView = constraintLayout;
    }
}
