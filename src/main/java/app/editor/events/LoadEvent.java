/*
 * Stateless editor event exposed as INSTANCE. It relies on Object's identity equality and hash.
 */
package app.editor.events;

public final class LoadEvent implements EditorEvent {
    public static final LoadEvent INSTANCE = new LoadEvent();
}
