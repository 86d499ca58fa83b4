/*
 * Wraps a single EditorSource in a final field set at construction.
 */
package app.editor.ui;

public final class SourceHolder {
    public final EditorSource source;

    public SourceHolder(EditorSource source) {
        this.source = source;
    }
}
