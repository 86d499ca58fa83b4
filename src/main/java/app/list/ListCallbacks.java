/*
 * Contract for a list source: item count, item ids, refresh, and a player listener.
 */
package app.list;

import app.player.VideoPlayer;

public interface ListCallbacks {
    int getCount();

    int[] getIds();

    void refresh();

    void setListener(VideoPlayer listener);
}
