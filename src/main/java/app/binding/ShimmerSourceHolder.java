package app.binding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding that holds a shimmer layout.
 */
public final class ShimmerSourceHolder implements androidx.viewbinding.ViewBinding {

    /**
     * The shimmer layout given at construction. The field is final.
     */
    public final ShimmerFrameLayout shimmerView;

    public ShimmerSourceHolder(ShimmerFrameLayout view, int variant) {
        this.shimmerView = view;
    }

    /** The layout's root: the shimmer layout itself. */
    @Override
    public ShimmerFrameLayout getRoot() {
        return shimmerView;
    }
}
