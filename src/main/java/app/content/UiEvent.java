package app.content;

import app.list.ListItem;

/**
 * Marker type: any UiEvent can go wherever a ListItem is accepted.
 */
public interface UiEvent extends ListItem {
}
