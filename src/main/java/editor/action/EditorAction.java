/*
 * A marker type with no members, implemented by the editor action classes in this package.
 */
package editor.action;

public interface EditorAction {}
