/*
 * Marker interface that lets attendance intents serve as recycler ListItem entries.
 */
package app.attendance.intent;

import recycler.ListItem;

public interface AttendanceIntent extends ListItem {
}
