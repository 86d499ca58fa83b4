/*
 * Empty ListItem subtype that declares nothing beyond what ListItem has.
 */
package app.events2;

import recycler.ListItem;

public interface NavigationEvents extends ListItem {
}
