/*
 * Marker subtype of ListItem that declares no members of its own.
 */
package app.events2;

import recycler.ListItem;

public interface LoadingEvents extends ListItem {
}
