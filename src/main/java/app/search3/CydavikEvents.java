/*
 * Adds no members; it only gives its implementers the ListItem type.
 */
package app.search3;

import recycler.ListItem;

public interface CydavikEvents extends ListItem {
}
