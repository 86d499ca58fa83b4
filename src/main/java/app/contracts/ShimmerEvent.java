/*
 * A list item type that adds no members to ListItem.
 */
package app.contracts;

import recycler.ListItem;

public interface ShimmerEvent extends ListItem {
}
