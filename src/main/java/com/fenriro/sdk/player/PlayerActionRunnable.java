/*
 * Lets Player queue its private steps on the render thread as Runnables. Each instance holds a
 * Player and an action id, and run() calls the matching static method on Player, which forwards to
 * the private one.
 */
package com.fenriro.sdk.player;

public final class PlayerActionRunnable implements Runnable {
    public static final int RELEASE_RESOURCES = 0;
    public static final int START_LOOP_RENDERING = 1;
    public static final int PAUSE_PLAYBACK = 2;
    public static final int DRAW = 3;
    public static final int CREATE_RENDER_TARGET = 4;
    public static final int PLAY_PLAYBACK = 5;

    public final int actionId;
    public final Player player;

    public PlayerActionRunnable(Player player, int actionId) {
        this.actionId = actionId;
        this.player = player;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Player player = this.player;
        // Ids 0 to 4 map to the constants above. Any other id, not only PLAY_PLAYBACK, starts
        // playback.
        switch (actionId) {
            case 0:
                Player.runReleaseResources(player);
                return;
            case 1:
                Player.runStartLoopRendering(player);
                return;
            case 2:
                Player.runPausePlayback(player);
                return;
            // DRAW is the task the Drawer sends each frame, and draw's Boolean result is dropped
            // here.
            case 3:
                Player.drawFrame(player);
                return;
            case 4:
                Player.runCreateRenderTarget(player);
                return;
            default:
                Player.runPlayPlayback(player);
        }
    }
}
