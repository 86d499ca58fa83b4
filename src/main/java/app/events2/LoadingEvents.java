package app.events2;

import app.base.ListItem;

/**
 * Marker type for loading events that are also list items.
 */
public interface LoadingEvents extends ListItem {
}
