/*
 * Implements BackPressTarget by loading a bitmap into a PhotoEditorView's filter view, clearing
 * the selected filter first.
 */
package app.editor.ui;

import android.graphics.Bitmap;

import io.ixteto.lib.element.PhotoEditorView;
import io.ixteto.lib.element.PhotoFilter;

import java.util.Objects;

public final class BitmapCallback implements BackPressTarget {
    public final PhotoEditorView editorView;

    public BitmapCallback(PhotoEditorView photoEditorView) {
        this.editorView = photoEditorView;
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        PhotoEditorView view = this.editorView;
        // The effect is cleared before the source is replaced, so the new bitmap is never set
        // while the old effect is still selected.
        view.filterView.setFilterEffect$editor_release(PhotoFilter.NONE);
        view.filterView.setSourceBitmap$editor_release(bitmap);
        Objects.toString(bitmap);
    }
}
