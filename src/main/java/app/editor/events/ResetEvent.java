/*
 * Stateless editor event exposed as a singleton. Equality falls back to Object identity.
 */
package app.editor.events;

public final class ResetEvent implements EditorEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
