/*
 * Abstract binding for a row with a cover image and title and subtitle text views, holding title,
 * subtitle and note values. Subclasses implement the setters, including setCoverImage, which takes
 * the image as a String.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    /**
     * Typed as CharSequence, so it can carry styled text; no abstract setter is declared for it
     * here.
     */
    @Nullable
    public CharSequence note;

    @NonNull
    public final CustomShapeableImageView coverImage;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public TitleSubtitleBinding(@Nullable Object component, @NonNull View root,
                                @NonNull CustomShapeableImageView image,
                                @NonNull AppCompatTextView title,
                                @NonNull AppCompatTextView subtitle) {
        // Registers no observable fields.
        super(component, root, 0);
        coverImage = image;
        titleView = title;
        subtitleView = subtitle;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCoverImage(String coverImage);
}
