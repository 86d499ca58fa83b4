package app.ui.contracts;

import model.ListItem;

/**
 * Marker type: screen events can be held wherever ListItem values are.
 */
public interface ScreenEvent extends ListItem {
}
