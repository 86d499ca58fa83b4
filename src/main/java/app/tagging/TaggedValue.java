package app.tagging;

import app.scrollview.ScrollCallback;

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
}
