package app.editor.events;

import android.graphics.Bitmap;

/**
 * Marker of the editor's events; grouping relies on instanceof checks. The trimming screen's own
 * events stand below.
 */
public interface EditorEvent {

    /** A clip of the trimming timeline was selected. */
    EditorEvent Selected = new SelectionChanged(true);

    /** The trimming timeline's selection was cleared. */
    EditorEvent Deselected = new SelectionChanged(false);

    /** The trimming timeline's selection was set or cleared. */
    final class SelectionChanged implements EditorEvent {
        public final boolean selected;

        public SelectionChanged(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return selected ? "Selected" : "Deselected";
        }
    }

    /** The player's screenshot that the trimming screen asked for (Done: the editor's cover). */
    final class ScreenshotTaken implements EditorEvent {
        public final Bitmap bitmap;

        public ScreenshotTaken(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
