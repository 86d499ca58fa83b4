/*
 * Marker interface with no members of its own; it only extends ListItem.
 */
package chat.selection;

import recycler.ListItem;

public interface Renderable extends ListItem {
}
