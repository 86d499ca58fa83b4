/*
 * Abstract binding that holds an image button and a ShimmerFrameLayout from its layout, with no
 * variables and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    public final AppCompatImageButton imageButton;

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBaseBinding(Object obj, View view, AppCompatImageButton button, ShimmerFrameLayout layout) {
        // Zero local observed fields are passed to the base class.
        super(obj, view, 0);
        this.imageButton = button;
        this.shimmerLayout = layout;
    }
}
