package app.feed4;

import app.base.ListItem;

/**
 * Marker type for view effects that are also list items.
 */
public interface ViewEffects extends ListItem {
}
