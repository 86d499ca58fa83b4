/*
 * Stateless editor event kept as a singleton. equals is not overridden, so comparison is by
 * identity.
 */
package app.editor.events;

public final class IdleEvent implements EditorEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
