/*
 * Marker list-item type for sound feedback rows; it adds no members to ListItem.
 */
package app.music.category;

import recycler.ListItem;

public interface SoundFeedback extends ListItem {
}
