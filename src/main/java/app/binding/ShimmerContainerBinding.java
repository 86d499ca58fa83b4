package app.binding;

import android.view.View;

import androidx.databinding.q_2;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * This is the base for layouts whose only child view is a shimmer container.
 */
public abstract class ShimmerContainerBinding extends q_2 {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerContainerBinding(Object component, View parent, ShimmerFrameLayout shimmerLayout) {

        super(0, parent, component);
        this.shimmerLayout = shimmerLayout;
    }
}
