/*
 * Keeps an in-memory rolling log of timestamped, level-labelled messages when debug mode was on at
 * construction. The entry list and date formatter are lazy, so neither is created until the first
 * message passes the level check in log.
 */
package app.debuglog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;

import l5.TextBinder;

import oc.LogLevel;

public final class DebugLog {
    public static final DebugLogCompanion Companion = new DebugLogCompanion();
    
    public final boolean enabled;
    public final Lazy dateFormat;
    public static final Lazy FORMATTER_HOLDER = LazyKt.lazy(DebugLogDefaults.HOLDER);
    
    public final Lazy entries;

    public DebugLog() {
        // Read once here, so a later change to TextBinder.DEBUG does not affect an instance that
        // already exists.
        enabled = TextBinder.DEBUG;
        entries = LazyKt.lazy(DebugLogDefaults.ENTRIES);
        dateFormat = LazyKt.lazy(DebugLogDefaults.DATE_FORMAT);
    }
    
    public static final void log(DebugLog $self, Object message, int level) {
        String formatted = LogLevel.toLabel(level) + " " + message;
        // Only levels from the fourth one upward are kept, at most 100 entries
        if ($self.enabled && level != 0 && level - 3 >= 0) {
            LinkedList list = (LinkedList) $self.entries.getValue();
            SimpleDateFormat formatter = (SimpleDateFormat) $self.dateFormat.getValue();
            Date now = new Date();
            String timestamp = formatter.format(now);
            list.add(timestamp + " " + formatted);
            // Trimming after the add keeps the cap: the 101st entry makes the size 101, and poll
            // drops the head, which is the oldest entry, leaving 100.
            if (((LinkedList) $self.entries.getValue()).size() > 100) {
                ((LinkedList) $self.entries.getValue()).poll();
            }
        }
    }
}
