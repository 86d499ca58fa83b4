/*
 * Marker subtype of ListItem that declares no members of its own.
 */
package app.feed4;

import recycler.ListItem;

public interface ViewEffects extends ListItem {
}
