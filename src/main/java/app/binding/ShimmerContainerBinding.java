/*
 * Abstract binding base holding a single ShimmerFrameLayout, with no bound variables and no
 * observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerContainerBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerContainerBinding(Object component, View parent, ShimmerFrameLayout shimmerLayout) {

        super(component, parent, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
