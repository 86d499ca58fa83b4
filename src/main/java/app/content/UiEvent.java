/*
 * Marker type: UI events share the ListItem contract and add no members.
 */
package app.content;

import recycler.ListItem;

public interface UiEvent extends ListItem {
}
