/*
 * Marker type: a ListItem that adds no members of its own.
 */
package common;

import recycler.ListItem;

public interface CommonCallback extends ListItem {
}
