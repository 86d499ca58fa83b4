package app.scrollview;

import io.ixteto.lib.scrollview.IxteToScrollView;

/**
 * Holds one IxteToScrollView reference, set once at construction.
 */
public final class ScrollViewHolder {
    public final IxteToScrollView scrollView;

    public ScrollViewHolder(IxteToScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
