package app.player;

/**
 * A feed item that the feed touch view reports its gestures to.
 */
public interface PlayerMarker {
    /** A double tap at (x, y) in the touch view; nothing happens by default. */
    default void onDoubleTap(float x, float y) {
    }
}
