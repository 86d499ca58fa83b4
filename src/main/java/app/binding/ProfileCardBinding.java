/*
 * Binds a profile card row with an avatar image, a badge image and two text views whose gravity
 * depends on their text. It also binds a container whose visibility follows selection, and an
 * action button whose label, colour and enabled state come from selected and enabled together.
 * Each setter stores its value, sets one dirty bit (subtitle 0x1, selected 0x2, imageUrl 0x4,
 * title 0x8, actionLabel 0x10, enabled 0x20) and requests a rebind, while invalidateAll sets 0x40.
 * executeBindings clears the flags under the lock, derives the button state in stages that add
 * higher internal bits, then writes only the views whose masks match.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import textbinding.TextBinder;
import image.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;

public final class ProfileCardBinding extends AvatarBinding2  {

    public long mDirtyFlags = -1L;

    public ProfileCardBinding(View root) {
        // Eight slots: the root in 0 and the seven bound views in 1 to 7, with btnDelete placed in
        // slot 7 by sViewsWithIds and passed as the first base argument.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private ProfileCardBinding(View root, Object[] views) {
        super(null, root, (AppCompatImageButton) views[7], (MaterialButton) views[6], (FrameLayout) views[5],
                (CustomShapeableImageView) views[1], (AppCompatImageView) views[2], (AppCompatTextView) views[4],
                (AppCompatTextView) views[3]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.badgeImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnDelete, 7);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        Boolean selected = this.selected;
        String imageUrl = this.imageUrl;
        String title = this.title;
        String actionLabel = this.actionLabel;
        Boolean enabled = this.enabled;
        // Mask 0x41 is subtitle or a full rebind.
        long subtitleFlags = dirtyFlags & 0x41L;
        int nicknameGravity = 16;
        int subtitleGravity;
        if (subtitleFlags != 0L) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleFlags != 0L) {
                dirtyFlags |= subtitleEmpty ? 65536L : 32768L;
            }
            // An empty or null subtitle gives gravity 16, and any text gives 80. Outside this
            // branch the value is 0, and it is not applied.
            subtitleGravity = subtitleEmpty ? 16 : 80;
        } else {
            subtitleGravity = 0;
        }
        // Mask 0x62 covers selected, enabled and a full rebind, because the button needs both
        // values.
        long selectedFlags = dirtyFlags & 0x62L;
        boolean selected1;
        boolean nicknameEmpty;
        if (selectedFlags != 0L) {
            selected1 = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                if (selected1) {
                    // Selected adds bits that skip the follow-label stage below; not selected adds
                    // 0xa0800, which opens it.
                    dirtyFlags |= 0x141000L;
                } else {
                    dirtyFlags |= 0xa0800L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                // The value passed to bindVisible for the container is the inverse of selected. A
                // null selected counts as false, so the value becomes true.
                nicknameEmpty = !selected1;
            } else {
                nicknameEmpty = false;
            }
        } else {
            selected1 = false;
            nicknameEmpty = false;
        }
        // Mask 0x44 is imageUrl or a full rebind.
        long imageUrlFlags = dirtyFlags & 0x44L;
        if (imageUrlFlags != 0L) {
            boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
            if (imageUrlFlags != 0L) {
                dirtyFlags |= imageUrlEmpty ? 256L : 128L;
            }
            // The gravity starts at 16 and becomes 48 when imageUrl has text; an empty or null
            // imageUrl keeps 16.
            if (!imageUrlEmpty) {
                nicknameGravity = 48;
            }
        } else {
            nicknameGravity = 0;
        }
        boolean bool;
        int drawable;
        String followLabel;
        // Reached when selected unboxed to false in this pass, since that is the branch that adds
        // these bits.
        if ((dirtyFlags & 0xa0800L) != 0L) {
            // enabled is unboxed here, with null counting as false.
            bool = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= bool ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                dirtyFlags |= bool ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                MaterialButton button = this.actionButton;
                // Enabled true picks background_color_13; false or null picks background_color_14.
                drawable = bool ? ViewDataBinding.getColorFromResource(button, R.color.background_color_13)
                        : ViewDataBinding.getColorFromResource(button, R.color.background_color_14);
            } else {
                drawable = 0;
            }
            // With selected false, enabled true gives the private_follow_request label, and
            // enabled false or null gives follow.
            followLabel = (dirtyFlags & 0x800L) != 0L
                    ? this.actionButton.getResources().getString(bool ? R.string.private_follow_request : R.string.follow)
                    : null;
        } else {
            followLabel = null;
            bool = false;
            drawable = 0;
        }
        long buttonFlags = dirtyFlags & 0x62L;
        boolean enabled3;
        int buttonBgColor;
        String followingTitle;
        if (buttonFlags != 0L) {
            // Selected overrides the stage above: the button gets the following_title label, stays
            // enabled and uses background_color_13, whatever enabled holds.
            followingTitle = selected1 ? this.actionButton.getResources().getString(R.string.following_title) : followLabel;
            enabled3 = selected1 ? true : bool;
            buttonBgColor = selected1 ? ViewDataBinding.getColorFromResource(this.actionButton, R.color.background_color_13) : drawable;
        } else {
            followingTitle = null;
            enabled3 = false;
            buttonBgColor = 0;
        }
        if (buttonFlags != 0L) {
            ViewBindingAdapters.bindButtonState(this.actionButton, enabled3);
            TextViewBindingAdapter.setText(this.actionButton, followingTitle);
            // The background tint is set only on SDK 21 and up; below that the tint is left as it
            // was.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(buttonBgColor));
            }
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // Runs for a selected change or a full rebind, not for an enabled change.
            ViewBindingAdapters.bindVisible(this.container, nicknameEmpty);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            CustomShapeableImageView view = this.avatarView;
            // Mask 0x48 reloads the avatar when title changes or on a full rebind.
            ImageLoader.loadImage(view, R.drawable.ic_profile_default, view, title);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            TextBinder.bindImage(this.badgeImage, actionLabel);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            // The subtitle text goes to titleTextView, while the gravity derived from it goes to
            // subtitleTextView.
            ViewBindingAdapters.bindTextVisibility(this.titleTextView, subtitle);
            TextViewBindingAdapter.setText(this.titleTextView, subtitle);
            this.subtitleTextView.setGravity(subtitleGravity);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // In turn, titleTextView takes the gravity derived from imageUrl, and subtitleTextView
            // shows imageUrl's text.
            this.titleTextView.setGravity(nicknameGravity);
            ViewBindingAdapters.bindTextVisibility(this.subtitleTextView, imageUrl);
            TextViewBindingAdapter.setText(this.subtitleTextView, imageUrl);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone matches every mask, so the first pass writes all views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter announces its own property id, the same id that setVariable matches.
        notifyPropertyChanged(185);
        requestRebind();
    }
    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(186);
        requestRebind();
    }
    @Override
    public final void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }
    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Five variables are routed here. title has no variable id in this switch and is set only
        // through setTitle.
        if (BR.title35 == variableId) {
            setActionLabel((String) variable);
        } else if (BR.selected112 == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.enabled113 == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.subtitle185 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.subtitle186 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // The avatar's address, which executeBindings loads from title (bit 0x8).
    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }
}
