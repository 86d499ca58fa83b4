/*
 * Marker subtype of ListItem that adds no members of its own.
 */
package app.event.list;

import recycler.ListItem;

public interface ContactsScreen extends ListItem {
}
