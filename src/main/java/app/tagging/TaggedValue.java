package app.tagging;

import androidx.recyclerview.widget.RecyclerView;

import app.scrollview.ScrollCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pairs any value with an int tag. Both are fixed at construction.
 */
public final class TaggedValue implements ScrollCallback {
    public final Object value;
    public final int tag;

    public TaggedValue(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Tag 0 (the only one built): the creators carousel of the HomeAdapter in value settled on a creator, which
     * becomes the selected one; its card goes to the adapter's callback, which hands it the player.
     */
    @Override
    public Unit invoke(RecyclerView.ViewHolder holder, Integer position) {
        HomeAdapter homeAdapter = (HomeAdapter) value;
        homeAdapter.getCreatorAdapter().selectedPosition = position;
        ((Function1) homeAdapter.getPageChangeCallback()).invoke(holder);
        return Unit.INSTANCE;
    }
}
