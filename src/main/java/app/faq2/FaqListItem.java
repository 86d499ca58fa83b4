package app.faq2;

import re.ListItem;

/**
 * Marker type that declares nothing beyond ListItem.
 */
public interface FaqListItem extends ListItem {
}
