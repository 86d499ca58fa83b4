package refresh;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The view binding of the level page's loading placeholder (the shimmer layout and its card),
 * one of the small view bindings R8 merged; [kind] tells which layout it binds (2: the level
 * page's shimmer).
 */
public final class SwipeRefreshHandler implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    public final View shimmerCard;
    public final int kind;

    public SwipeRefreshHandler(FrameLayout container, View shimmerCard, int kind) {
        this.container = container;
        this.shimmerCard = shimmerCard;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
