/*
 * Four abstract hooks a subclass must implement: configure with a Context, open with a
 * TrackerGroup, upgrade given two strings, delete given one.
 */
package app.callbacks;

import android.content.Context;

import app.tracking.TrackerGroup;

public abstract class DatabaseCallback {
    public abstract void onConfigure(Context context);
    public abstract void onOpen(TrackerGroup db);
    public abstract void onUpgrade(String from, String to);
    public abstract void onDelete(String db);
}
