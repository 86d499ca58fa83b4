package app.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * View binding of the video editor's tool row (included in activity_ve_editor as toolsView):
 * effect, filter, music, sticker, text and trim. VideoEditorBinding builds it from the included
 * layout's children.
 */
public final class EditorToolsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageButton btnEffect;
    public final AppCompatImageButton btnFilter;
    public final CustomShapeableImageView btnMusic;
    /** The music button under its other name: it shows the picked sound's cover (SoundThumbnailTask). */
    public final CustomShapeableImageView soundIcon;
    public final AppCompatImageButton btnSticker;
    public final AppCompatImageButton btnText;
    public final AppCompatImageButton btnTrim;

    public EditorToolsBinding(LinearLayoutCompat rootView, AppCompatImageButton btnEffect,
            AppCompatImageButton btnFilter, CustomShapeableImageView btnMusic,
            AppCompatImageButton btnSticker, AppCompatImageButton btnText, AppCompatImageButton btnTrim) {
        this.rootView = rootView;
        this.btnEffect = btnEffect;
        this.btnFilter = btnFilter;
        this.btnMusic = btnMusic;
        this.soundIcon = btnMusic;
        this.btnSticker = btnSticker;
        this.btnText = btnText;
        this.btnTrim = btnTrim;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
