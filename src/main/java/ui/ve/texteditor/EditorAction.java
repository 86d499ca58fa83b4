/*
 * Marker interface with no members, implemented by the editor's action singletons.
 */
package ui.ve.texteditor;

public interface EditorAction {
}
