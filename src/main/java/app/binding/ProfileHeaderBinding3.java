/*
 * Data binding for a profile header row: an avatar, a second image, description and subtitle
 * texts, a follow button, a more button and a progress indicator. Each setter stores its value,
 * sets one dirty bit, notifies its BR id and requests a rebind. executeBindings applies only the
 * views whose masks meet the dirty bits. The follow and more buttons share one visibility derived
 * from verified, following and mVisible, while the progress indicator follows mVisible directly.
 */
package app.binding;

import android.view.View;

import adapters.ViewBindingAdapters;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import images.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import media.TextBinder;
import texts.TextBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileHeaderBinding3 extends BaseFollowItemBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageButton moreButton;
    public final CustomShapeableImageView avatarIcon;
    public final AppCompatTextView descriptionView;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean mVisible;
    private String mTitle;

    /**
     * Dirty bits: 1 description, 2 verified, 4 following, 8 avatarUrl, 16 subtitle, 32 mVisible,
     * 64 mTitle, 128 full rebind. Bits 256/512 and 1024/2048 are set only in the local copy during
     * executeBindings, to record branch results.
     */
    public long dirtyFlags;

    public ProfileHeaderBinding3(View rootView) {
        // Eight slots and no id map: 0 root layout, 1 avatar, 2 second image, 3 and 4 texts, 5
        // follow button, 6 more button, 7 progress indicator.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, null));
    }

    private ProfileHeaderBinding3(View rootView, Object[] mapBindings) {
        super((Object) null, rootView, (MaterialButton) mapBindings[5], (AppCompatImageButton) mapBindings[6], (CustomShapeableImageView) mapBindings[1], (AppCompatImageView) mapBindings[2], (CircularProgressIndicator) mapBindings[7], (AppCompatTextView) mapBindings[3], (AppCompatTextView) mapBindings[4]);
        // These aliases read fields that the base constructor has just filled, so they must follow
        // the super call.
        this.moreButton = closeButton;
        this.avatarIcon = ivAvatar;
        this.descriptionView = tvTitle;
        this.dirtyFlags = -1;
        this.followButton.setTag((Object) null);
        this.moreButton.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.avatarIcon.setTag((Object) null);
        this.progressIndicator.setTag((Object) null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask in executeBindings, so a full invalidate reapplies every
            // view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence description = this.description;
        Boolean verified = this.verified;
        Boolean following = this.following;
        String avatarUrl = this.avatarUrl;
        String title = this.mTitle;
        Boolean visible = this.mVisible;
        String subtitle = this.subtitle;
        // 166 is 128 | 32 | 4 | 2. The button visibility depends on verified, following and
        // mVisible, so a change to any of them, or a full rebind, recomputes it.
        long verifiedDirty = dirtyFlags & 166;
        boolean followVisible = false;
        boolean notVerified;
        if (verifiedDirty != 0) {
            // safeUnbox maps null to false, so an unset verified counts as not verified.
            notVerified = !ViewDataBinding.safeUnbox(verified);
            if (verifiedDirty != 0) {
                if (notVerified) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        } else {
            notVerified = false;
        }
        boolean isFollowing;
        if ((dirtyFlags & 132) != 0) {
            isFollowing = ViewDataBinding.safeUnbox(following);
        } else {
            isFollowing = false;
        }
        boolean notFollowing;
        // Bit 512 is set only when notVerified is true, so following is read for the buttons only
        // for an unverified profile; otherwise notFollowing stays false.
        if ((dirtyFlags & 512) != 0) {
            isFollowing = ViewDataBinding.safeUnbox(following);
            notFollowing = !isFollowing;
        } else {
            notFollowing = false;
        }
        long followDirty = dirtyFlags & 166;
        if (followDirty != 0) {
            // After this step notFollowing equals notVerified && !following.
            if (!notVerified) {
                notFollowing = false;
            }
            if (followDirty != 0) {
                if (notFollowing) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            notFollowing = false;
        }
        // notVisible is computed only when bit 2048 was set, that is, when notFollowing is true.
        boolean notVisible = (dirtyFlags & 2048) != 0 ? !ViewDataBinding.safeUnbox(visible) : false;
        // Example: verified, following and mVisible all null unbox to false, which makes
        // notVerified, notFollowing and notVisible all true, so both buttons show. With verified
        // true they are hidden whatever the other two hold.
        long buttonsDirty = dirtyFlags & 166;
        // the buttons show only for an unverified, unfollowed and not hidden item
        if (buttonsDirty != 0 && notFollowing) {
            followVisible = notVisible;
        }
        if ((dirtyFlags & 132) != 0) {
            // The follow button's selected state mirrors following (mask 132 = 128 | 4).
            ViewBindingAdapters.setSelected(this.followButton, isFollowing);
        }
        if (buttonsDirty != 0) {
            ViewBindingAdapters.setVisible(this.followButton, followVisible);
            ViewBindingAdapters.setVisible(this.moreButton, followVisible);
        }
        if ((dirtyFlags & 144) != 0) {
            // Loads into avatarView using the subtitle value, passed with the ic_profile_default
            // drawable (mask 144 = 128 | 16).
            ImageLoader.loadImage(this.avatarView, io.ixteto.th.R.drawable.ic_profile_default, this.avatarView, subtitle);
        }
        if ((dirtyFlags & 136) != 0) {
            // avatarIcon gets avatarUrl through TextBinder (mask 136 = 128 | 8).
            TextBinder.loadImage(this.avatarIcon, avatarUrl);
        }
        if ((dirtyFlags & 160) != 0) {
            // The progress indicator takes mVisible as it is, so with mVisible true it shows while
            // the buttons above are hidden.
            ViewBindingAdapters.setVisible(this.progressIndicator, visible);
        }
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 192) != 0) {
            // subtitleView gets mTitle, the value setTitle stores, as formatted text (mask 192 =
            // 128 | 64).
            TextBindingAdapters.setFormattedText(this.subtitleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFollowVisible(Boolean visible) {
        // mVisible drives both the progress indicator and, inverted, the button visibility, so
        // this setter sets bit 32, which is in masks 166 and 160.
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(204);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Stored in this class's own mTitle, which executeBindings sends to subtitleView.
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setFollowing(Boolean following) {
        this.following = following;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void setVerified(Boolean verified) {
        this.verified = verified;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        } else if (BR.following88 == variableId) {
            setFollowing((Boolean) variable);
        } else if (BR.verified == variableId) {
            setVerified((Boolean) variable);
        } else if (BR.followVisible == variableId) {
            setFollowVisible((Boolean) variable);
        } else if (BR.subtitle204 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.caption208 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }
}
