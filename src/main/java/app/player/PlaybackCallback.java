/*
 * Reports that playback stopped, with a track id, or failed, with an error string.
 */
package app.player;

public interface PlaybackCallback {
    void onPlaybackStopped(String trackId);

    void onPlaybackError(String error);
}
