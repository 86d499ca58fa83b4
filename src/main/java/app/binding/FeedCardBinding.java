/*
 * Binds a feed card's blurred background, thumbnail and follow button from one image URL. The
 * constructor maps four tagged views, aliases the base's views, clears the tags, registers the
 * binding on the root and calls invalidateAll. executeBindings copies and clears dirtyFlags under
 * the lock. Bit 1 or bit 2 reloads both images, and bit 2, the full refresh, is the only bit that
 * marks the follow button as selected.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import media.TextBinder;
import androidx.appcompat.content.res.AppCompatResources;

public final class FeedCardBinding extends BaseCardBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView thumbnail;
    public final MaterialButton followButton;
    // The bound variables that the setters and executeBindings use under these names.
    public String imageUrl;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public FeedCardBinding(View root) {
        // Four slots found through view tags: 0 is the root ConstraintLayout and 1 to 3 go to the
        // base; no id map is given.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private FeedCardBinding(View root, Object[] bindings) {
        super((Object) null, root, (AppCompatImageView) bindings[2], (MaterialButton) bindings[3], (AppCompatImageView) bindings[1]);
        // The three final fields point at the same view objects the base holds.
        this.backgroundImage = badgeView;
        this.thumbnail = iconView;
        this.followButton = actionButton;
        this.backgroundImage.setTag((Object) null);
        this.followButton.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(io.ixteto.th.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // The mask 3 is bits 1 and 2, so a full refresh also reloads the images.
        if ((dirtyFlags2 & 3) != 0) {
            // Passes 20 and a colour from blur_color_candidate along with the placeholder drawable
            // to the blurred load.
            TextBinder.loadBlurredImage(this.backgroundImage, imageUrl, AppCompatResources.getDrawable(this.backgroundImage.getContext(), io.ixteto.th.R.drawable.bg_feed_placeholder), 20, ViewDataBinding.getColorFromResource(this.backgroundImage, io.ixteto.th.R.color.blur_color_candidate), null);
            TextBinder.loadImageWithPlaceholder(this.thumbnail, imageUrl, AppCompatResources.getDrawable(this.thumbnail.getContext(), io.ixteto.th.R.drawable.bg_feed_placeholder));
        }
        // Only the full-refresh bit reaches this step, so the button is set to selected once per
        // invalidateAll and always to true.
        if ((dirtyFlags2 & 2) != 0) {
            views.ViewBindingAdapters.setSelectedState(this.followButton, true);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
