/*
 * Abstract, stateless base class with a no-argument constructor for EditorEvent implementations.
 */
package app.editor.events;

public abstract class EditorEventBase implements EditorEvent {
    public EditorEventBase() {
    }
}
