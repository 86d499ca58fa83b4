/*
 * Extends ListItem without adding members, serving only as a narrower type.
 */
package profile.follow;

import recycler.ListItem;

public interface ProfileListItem extends ListItem {
}
