/*
 * Binds a profile row: an avatar image and its visibility, a progress bar, a count text, and a
 * name text that shows a number. Six setters each store a value, raise one bit in dirtyFlags (1,
 * 2, 8, 16, 32 or 64), notify a property id and request a rebind; invalidateAll sets bit 128 for a
 * full pass. executeBindings takes and clears the bits under the lock. It then runs only the
 * updates whose mask they hit, each mask being one field's bit plus 128.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import image.ImageLoader;
import adapters.ViewBindingAdapters;
import text.TextBindingAdapters;

public final class UserAvatarBinding extends ProfileHeaderBinding4 {
    public long dirtyFlags = -1;
    public final TextView countText;
    public final ProgressBar progressBar;
    public static final SparseIntArray imageViewIndexMap;

    static {
        imageViewIndexMap = new SparseIntArray();
        // iv_image is found by id at slot 5 and passed on as the superclass's second image; slots
        // 0 to 4 hold the root and the bound views.
        imageViewIndexMap.put(R.id.iv_image, 5);
    }

    public UserAvatarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, imageViewIndexMap));
    }

    // Receives the layout's views, indexed as mapped from the root
    private UserAvatarBinding(View root, Object[] bindings) {
        // Slot 2 becomes avatarImage and slot 1 nameText, while slots 3 and 4 are kept here as
        // progressBar and countText.
        super(null, root, (CustomShapeableImageView) bindings[2], (CustomShapeableImageView) bindings[5],
                (TextView) bindings[1]);

        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void setVerified(Boolean bool) {
        // The value lands in isPrivate, which through bit 1 drives nameText's visibility.
        this.isPrivate = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void setPrivate(Boolean bool) {
        // The value lands in isBlocked, which through bit 2 drives the progress bar's visibility.
        this.isBlocked = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public final void setLikeCount(Long l) {
        this.likeCount = l;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setCaption(String str) {
        // The caption is used as the avatar's image address.
        this.caption = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setFollowing(Boolean bool) {
        this.isFollowing = bool;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void setFollowerCount(Long l) {
        this.followerCount = l;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(254);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        long followerCountValue;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Starting at 0 means a null follower count is written as 0.
            followerCountValue = 0L;
            this.dirtyFlags = 0;
        }
        Boolean privateValue = this.isPrivate;
        Boolean blockedValue = this.isBlocked;
        Boolean verifiedValue = this.isVerified;
        Long likeCountValue = this.likeCount;
        String captionValue = this.caption;
        Boolean followingValue = this.isFollowing;
        Long followerCountBoxed = this.followerCount;
        long privateChanged = flags & 129;
        long blockedChanged = flags & 130;
        long verifiedChanged = flags & 132;
        long likeCountChanged = flags & 136;
        long captionChanged = flags & 144;
        long followingChanged = flags & 160;
        long followerCountChanged = flags & 192;
        // For example, a full pass (flags 128) hits all seven masks, so every view is written,
        // whereas a lone setCaption (flags 16) hits only mask 144 and just reloads the image.
        if (followerCountChanged != 0 && followerCountBoxed != null) {
            followerCountValue = followerCountBoxed;
        }
        if (verifiedChanged != 0) {
            // avatarImage's visibility follows isVerified, which no setter in this class updates,
            // so here it is applied on full passes.
            ViewBindingAdapters.setVisible(this.avatarImage, verifiedValue);
        }
        if (captionChanged != 0) {
            CustomShapeableImageView imageView = this.avatarImage;
            // ic_profile_none is passed as the placeholder alongside the caption address.
            ImageLoader.load(imageView, R.drawable.ic_profile_none, imageView, captionValue);
        }
        if (blockedChanged != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, blockedValue);
        }
        if (followerCountChanged != 0) {
            TextBindingAdapters.setCount(this.countText, followerCountValue);
        }
        if (followingChanged != 0) {
            // countText's visibility follows isFollowing and its text follows followerCount, so
            // either setter alone updates only its own half.
            ViewBindingAdapters.setVisible(this.countText, followingValue);
        }
        if (likeCountChanged != 0) {
            // nameText shows likeCount as a number while its visibility follows isPrivate below;
            // the two updates use independent bits.
            TextBindingAdapters.setNumber(this.nameText, likeCountValue);
        }
        if (privateChanged != 0) {
            ViewBindingAdapters.setVisible(this.nameText, privateValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each BR id routes to the setter whose notify id it carries, for example label44 to
        // setLikeCount and favorite124 to setPrivate; a value of the wrong type throws
        // ClassCastException.
        if (BR.caption7 == variableId) {
            setCaption((String) variable);
        } else if (BR.label44 == variableId) {
            setLikeCount((Long) variable);
        } else if (BR.favorite124 == variableId) {
            setPrivate((Boolean) variable);
        } else if (BR.followed147 == variableId) {
            setVerified((Boolean) variable);
        } else if (BR.following149 == variableId) {
            setFollowing((Boolean) variable);
        } else if (BR.caption254 == variableId) {
            setFollowerCount((Long) variable);
        } else {
            return false;
        }
        return true;
    }
}
