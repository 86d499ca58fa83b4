package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import io.ixteto.th.R;
import io.ixteto.util.customview.viewpager.LoopingViewPager;
import io.ixteto.util.customview.viewpager.indicator.CustomShapePagerIndicator;

/**
 * Binds the looping flag to the page indicator. The slider view is found through sliderIdMap, and
 * the indicator and root are found by their slot in the views array.
 */
public final class BannerSliderBinding extends PagerIndicatorBinding {

    // SparseIntArray for view id mapping
    public static final SparseIntArray sliderIdMap = new SparseIntArray();

    static {
        // Slot 2 of the views array holds the slider, which the constructor casts to
        // LoopingViewPager.
        sliderIdMap.put(R.id.slider, 2);
    }

    // Flags for observed values tracking
    public long dirtyFlags = -1L;


    /**
     * The views array has three slots: 0 is the root ConstraintLayout, 1 the indicator and 2 the
     * slider.
     */
    public BannerSliderBinding(View root) {

        // Step 1. Map the layout's views
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sliderIdMap));
    }

    private BannerSliderBinding(View root, Object[] views) {
        super(null, root, (CustomShapePagerIndicator) views[1], (LoopingViewPager) views[2]);

        // Step 2. Calling superclass with target dependencies

        // Step 3. Clear the tags of the bound views
        this.indicatorView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        // Step 4. Register this binding on the root view
        root.setTag(R.id.dataBinding, this);

        // Step 5. Request an initial binding pass
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // Step 1. Take and reset the dirty flags
        final long dirtyFlods;
        // The flags are copied and cleared under one lock, so bits set during this pass stay set
        // for the next pass and are not lost.
        synchronized (this) {
            dirtyFlods = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The 0x3 mask below includes 0x2, which j() sets, so every full pass rebinds the
        // indicator. dirtyFlags starts at -1, so every bit reads as set until the first pass.
        final Boolean looping = isLooping;

        // check state changes
        if ((dirtyFlods & 0x3L) != 0) {

            // update for the target UI
            ViewBindingAdapters.bindBoolean(this.indicatorView, looping);
        }
    }

    // Whether a binding pass is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any other pending bits are replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        // Schedule a rebind
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int dirtyFlag) {
        // This always returns false, and no dirty bit is set whatever the arguments.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /** The banner row's container (its root), whose context the slider's spacing is read in. */
    public android.view.View getContainer() {
        return getRoot();
    }
}
