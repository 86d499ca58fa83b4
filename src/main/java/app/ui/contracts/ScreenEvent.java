/*
 * Marker interface: a ScreenEvent adds no members to ListItem.
 */
package app.ui.contracts;

import recycler.ListItem;

public interface ScreenEvent extends ListItem {
}
