package app.attendance.intent;

import items.ListItem;

/**
 * Marker type for attendance list items.
 */
public interface AttendanceIntent extends ListItem {
}
