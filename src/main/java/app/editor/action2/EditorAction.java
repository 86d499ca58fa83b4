/*
 * Memberless marker interface giving the editor action classes a common type.
 */
package app.editor.action2;

public interface EditorAction {
}
