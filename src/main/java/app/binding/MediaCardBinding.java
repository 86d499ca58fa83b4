/*
 * Holds the views of a media card and one bindable variable. The views are a card and frame, an
 * image and a thumbnail, two player views, a list, a photo editor and two text lines. The
 * constructor only stores them, and setLayoutManager is left abstract, so a subclass decides how
 * the variable reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;

import io.ixteto.lib.element.PhotoEditorView;

public abstract class MediaCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final FrameLayout container;

    public final AppCompatImageView thumbnail;

    public final StyledPlayerView playerView;

    public final RecyclerView recyclerView;

    public final StyledPlayerView secondPlayerView;

    public final AppCompatImageView imageView;

    public final PhotoEditorView photoEditor;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout contentLayout;

    /**
     * Holds a RecyclerView adapter that is never set in this class, so it stays null until the
     * subclass's setter or a caller assigns it.
     */
    public Adapter layoutManager;

    public MediaCardBinding(
            Object object,
            View root,
            MaterialCardView cardView,
            FrameLayout container,
            PhotoEditorView photoEditor,
            AppCompatImageView imageView,
            AppCompatImageView thumbnail,
            StyledPlayerView playerView,
            RecyclerView recyclerView,
            StyledPlayerView secondPlayerView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            ConstraintLayout contentLayout
    ) {
        // Zero observable local fields are registered; the parameters come in a different order
        // from the field declarations, so each assignment is matched by name.
        super(object, root, 0);

        this.cardView = cardView;
        this.container = container;
        this.photoEditor = photoEditor;
        this.imageView = imageView;
        this.thumbnail = thumbnail;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.secondPlayerView = secondPlayerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setLayoutManager(Adapter layoutManager);
}
