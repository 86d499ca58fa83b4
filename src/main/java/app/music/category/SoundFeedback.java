package app.music.category;

import re.ListItem;

/**
 * Marker type for list items; it adds nothing to ListItem.
 */
public interface SoundFeedback extends ListItem {
}
