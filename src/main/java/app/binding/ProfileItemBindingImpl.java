/*
 * Shows five bound values in five views of a profile row. Each setter stores its value, sets one
 * dirty bit, notifies listeners and requests a rebind. executeBindings then updates only the views
 * whose mask matches, and bit 32 from invalidateAll is in every mask, so a full rebind refreshes
 * all five. setVariable routes variable ids to the setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.TextBindingAdapters;
import imaging.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import textbinding.TextBinder;

public final class ProfileItemBindingImpl extends ProfileItemBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public long mDirtyFlags;

    public ProfileItemBindingImpl(View view) {
        // Six slots and no id map, so all six views, the root included, are found through their
        // binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads all values first; the title uses label, which is refreshed by bit 1 or by a full
        // rebind.
        CharSequence hint = this.label;
        String nickname = this.nickname;
        String summary = this.summary;
        String imageUrl = this.imageUrl;
        String caption = this.caption;
        if ((dirtyFlags & 40) != 0) {
            // Bit 8 (setImageUrl) or 32 loads imageUrl into avatarView, passing
            // ic_profile_default.
            ImageLoader.loadImage(this.avatarView, R.drawable.ic_profile_default, this.avatarView, imageUrl);
        }
        if ((dirtyFlags & 36) != 0) {
            // Bit 4 comes from setNickname, which stores into summary, so a nickname ends up in
            // badgeView through TextBinder.bindImage.
            TextBinder.bindImage(this.badgeView, summary);
        }
        if ((dirtyFlags & 34) != 0) {
            // Bit 2 comes from setSummary, which stores into the nickname field, so that value
            // loads into thumbView with bg_feed_placeholder.
            ImageLoader.loadImage(this.thumbView, R.drawable.bg_feed_placeholder, this.thumbView, nickname);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.titleView, hint);
        }
        if ((dirtyFlags & 48) != 0) {
            // Example: setCaption("Hi") sets only bit 16, so of the five masks only 48 matches and
            // just descriptionView is updated.
            TextBindingAdapters.bindText(this.descriptionView, caption);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public void setCaption(String str) {
        this.caption = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }

    public void setNickname(String str) {
        this.summary = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public void setSummary(String str) {
        this.nickname = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(202);
        requestRebind();
    }

    private ProfileItemBindingImpl(View view, Object[] objArr) {
        super(null, view, (CustomShapeableImageView) objArr[1], (AppCompatImageView) objArr[2], (CustomShapeableImageView) objArr[5], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);
        // All bits are set until invalidateAll below leaves only bit 32.
        this.mDirtyFlags = -1;
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.thumbView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(204);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The String cast throws ClassCastException for a non-String value; an id not listed
        // returns false to report it as unknown.
        if (BR.avatarUrl == variableId) {
            setNickname((String) variable);
        } else if (BR.coverImage == variableId) {
            setSummary((String) variable);
        } else if (BR.subtitle204 == variableId) {
            setImageUrl((String) variable);
        } else if (BR.caption208 == variableId) {
            setCaption((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
