/*
 * Marker for chat list entries; it adds nothing to ListItem.
 */
package app.chat.send;

import recycler.ListItem;

public interface ChatItem extends ListItem {
}
