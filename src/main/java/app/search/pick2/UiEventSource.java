package app.search.pick2;

import recycler.ListItem;

/**
 * Marker type for UI events that are also list items.
 */
public interface UiEventSource extends ListItem {
}
