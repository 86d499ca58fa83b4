/*
 * Marker interface for FAQ list entries; it adds no members to ListItem.
 */
package app.faq2;

import recycler.ListItem;

public interface FaqListItem extends ListItem {
}
