package app.player;

/**
 * A list item that plays in the shared VideoPlayer: bound when its page is on screen, paused when
 * it leaves.
 */
public interface PlayerMarker {

    int getMaxPosition();

    void onPlayerReady(VideoPlayer player);

    void onPlayerPaused();

    default void bind(VideoPlayer player) {
        player.setItem(this, null);
    }

    default void pause() {
        onPlayerPaused();
    }

    /** A double tap at (x, y) on the feed touch view; nothing happens by default. */
    default void onDoubleTap(float x, float y) {
    }
}
