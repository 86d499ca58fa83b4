package chat.selection;

import re.ListItem;

/**
 * Marker type that declares nothing beyond ListItem.
 */
public interface Renderable extends ListItem {
}
