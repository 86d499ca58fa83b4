package common;

import items.ListItem;

/**
 * Marker interface that adds nothing to ListItem; implementers are list items.
 */
public interface CommonCallback extends ListItem {
}
