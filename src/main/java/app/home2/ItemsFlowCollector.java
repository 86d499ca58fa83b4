package app.home2;

import app.tagging.CreatorAdapter;
import app.tagging.HomeAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies each emitted list to the adapters of the target fragment; kind
 * selects which fragment and adapters are updated. Always returns Unit.
 */
public final class ItemsFlowCollector implements FlowCollector {

    public final int kind;
    public final app.feed2.FeedFragment target;

    public ItemsFlowCollector(app.feed2.FeedFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 treats target as a FollowingFragment list, 1 as its creators header, and any other
     * value as a HomeRecommendFragment. A target of the wrong type throws ClassCastException.
     */
    public final Object onItems(java.util.List items, Continuation completion) {
        Unit result = Unit.INSTANCE;
        final int kind = this.kind;
        final app.feed2.FeedFragment t = this.target;
        switch (kind) {
            case 0: { // following list (FeedFragment's StateCollector hands the tab its pages here)
                FollowingFragment f = (FollowingFragment) t;
                // Runs only while loading. It clears the selection to -1, sets scrollToTopPending, drops
                // isLoading and puts the pager on its first row before the items are submitted, so later emissions skip this block.
                if (f.getViewModel().isLoading().getValue()) {
                    ((CreatorAdapter) f.creatorAdapterLazy.getValue()).selectedPosition = -1;
                    f.setScrollToTopPending(true);
                    f.getViewModel().hideLoading();
                    f.getViewPager().setCurrentItem(0, false);
                }
                f.feedAdapter().submitList(items, null);
                f.setShowBottomBar(false);
                return result;
            }
            case 1: { // creators header
                // The header row is removed only when the list is empty and the header is showing.
                // An empty list with no header falls through and changes nothing.
                if (items.isEmpty() && ((HomeAdapter) ((FollowingFragment) t).homeAdapterLazy.getValue()).hasCreators) {
                    Lazy lv = ((FollowingFragment) t).homeAdapterLazy;
                    ((HomeAdapter) lv.getValue()).hasCreators = false;
                    ((HomeAdapter) lv.getValue()).notifyItemRangeRemoved(0, 1);
                    return result;
                }
                // A non-empty list always reaches the creator adapter. The header row is added
                // only while hasCreators is false, so repeated emissions add it once.
                if (!items.isEmpty()) {
                    ((CreatorAdapter) ((FollowingFragment) t).creatorAdapterLazy.getValue()).submitList(items, null);
                    Lazy lv = ((FollowingFragment) t).homeAdapterLazy;
                    if (!((HomeAdapter) lv.getValue()).hasCreators) {
                        ((HomeAdapter) lv.getValue()).hasCreators = true;
                        ((HomeAdapter) lv.getValue()).notifyItemRangeInserted(0, 1);
                    }
                }
                return result;
            }
            /* Left out: the default kind (the Recommend feed's list): FeedFragment's StateCollector hands that tab its pages,
               and this names R8-era members of the tab (getListView().j(), getFeedAdapter().B/currentPosition) that the tree lacks.
            default: { // recommend list
                HomeRecommendFragment f = (HomeRecommendFragment) t;
                if (f.getViewModel().isLoading().getValue()) {
                    // An empty list keeps isLoading set, so the next emission passes through here
                    // again; j runs either way.
                    if (!items.isEmpty()) {
                        f.getViewModel().hideLoading();
                        f.getFeedAdapter().currentPosition = -1;
                    }
                    f.getListView().j();
                }
                f.getFeedAdapter().B(items, null);
                return result;
            }
            */
        }
        return result;
    }


    @Override
    public final Object emit(Object value, Continuation completion) {
        // Every kind routes to onItems, which switches on kind itself. The value must be a List.
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                onItems((java.util.List) value, completion);
                return Unit.INSTANCE;
            }
            case 1: {
                onItems((java.util.List) value, completion);
                return Unit.INSTANCE;
            }
            default: {
                onItems((java.util.List) value, completion);
                return Unit.INSTANCE;
            }
        }
    }
}
