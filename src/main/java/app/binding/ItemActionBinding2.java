/*
 * Abstract binding for a card with a close button, an action button, a cover image and two text
 * views. It holds a label and two texts for subclasses to bind. The constructor stores the five
 * views, and the getters expose them under another screen's names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemActionBinding2 extends ViewDataBinding {

    @Nullable
    public String label;
    /**
     * Typed as CharSequence, so styled text such as spans can be passed as well as plain strings.
     */
    @Nullable
    public CharSequence primaryText;
    @Nullable
    public CharSequence secondaryText;

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public ItemActionBinding2(@Nullable Object component, @NonNull View root,
                              @NonNull AppCompatImageButton close,
                              @NonNull MaterialButton action,
                              @NonNull ShapeableImageView image,
                              @NonNull AppCompatTextView title,
                              @NonNull AppCompatTextView subtitle) {
        // Registers no observable fields.
        super(component, root, 0);
        closeButton = close;
        actionButton = action;
        coverImage = image;
        titleView = title;
        subtitleView = subtitle;
    }

    public abstract void setPrimaryText(@Nullable CharSequence primaryText);

    public abstract void setSecondaryText(@Nullable CharSequence secondaryText);

    // The views under the names the guideline-violation screen reads them by.

    public AppCompatImageButton getBtnBack() {
        return closeButton;
    }

    public MaterialButton getBtnOk() {
        return actionButton;
    }

    /**
     * The description view is titleView, and the QNA view below is subtitleView.
     */
    public AppCompatTextView getTvDescription() {
        return titleView;
    }

    public AppCompatTextView getTvQNA() {
        return subtitleView;
    }
}
