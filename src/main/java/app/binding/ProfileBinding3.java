/*
 * Binds a user profile card. Ten of the setters each store a value, raise their own dirty bit and
 * request a rebind. executeBindings then writes each value to its view only when that value's bit,
 * or the full-invalidation bit 0x400, is set. The constructor gives the base's views the names
 * this class reads, clears their binding tags and calls invalidateAll, so the first pass binds
 * every view. The blocked notice is the only derived value: it shows only when isPrivate and
 * isBlocked both unbox to true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import binder.TextBinder;
import format.CountBinder;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;

public final class ProfileBinding3 extends ProfileBaseBinding {
    // The base's views under the names this binding reads them by.
    public final MaterialButton actionButton;
    public final FrameLayout verifiedContainer;
    public final LinearLayoutCompat mutedLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView tvLevel;
    public final AppCompatTextView tvFollowerCount;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvPostCount;
    public final AppCompatTextView tvBlockedNotice;
    public final View followingIndicator;
    // The bound variables that the setters and executeBindings use under these names.
    public String description;
    public int followerCount;
    public Boolean isBlocked;
    public Boolean isFollowing;
    public Boolean isPrivate;
    public int level;
    public String name;
    public int postCount;

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Only these three child views have ids. mapBindings fills the other slots up to 14 from
        // their binding tags, and slot 0 is the root.
        viewIdIndex.put(R.id.imgAvatar, 12);
        viewIdIndex.put(R.id.btnProfile, 13);
        viewIdIndex.put(R.id.btnMessage, 14);
    }

    /**
     * Bits: 1 name, 2 isVerified, 4 level, 8 isPrivate, 16 followerCount, 32 postCount, 64
     * isFollowing, 128 isMuted, 256 description, 512 isBlocked, 1024 full invalidation. The
     * initial -1 is replaced by 1024 in the constructor.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIdIndex));
    }

    private ProfileBinding3(View root, Object[] os) {
        super(null, root, (MaterialButton) os[14], (MaterialButton) os[13], (MaterialButton) os[7], (FrameLayout) os[1],
                (LinearLayoutCompat) os[11], (CustomShapeableImageView) os[12], (AppCompatImageView) os[2],
                (View) os[8], (ExpandableDescriptionView) os[9], (AppCompatTextView) os[5], (AppCompatTextView) os[6],
                (AppCompatTextView) os[3], (AppCompatTextView) os[4], (AppCompatTextView) os[10]);
        // Each alias is the same object as the base field it copies, so the tag clearing below and
        // executeBindings act on the base's views.
        this.actionButton = tertiaryButton;
        this.verifiedContainer = contentFrame;
        this.mutedLayout = actionContainer;
        this.imageView = iconImage;
        this.tvLevel = captionText;
        this.tvFollowerCount = footerText;
        this.tvName = titleText;
        this.tvPostCount = subtitleText;
        this.tvBlockedNotice = badgeText;
        this.followingIndicator = dividerView;

        actionButton.setTag(null);
        verifiedContainer.setTag(null);
        mutedLayout.setTag(null);
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        followingIndicator.setTag(null);
        descriptionView.setTag(null);
        tvLevel.setTag(null);
        tvFollowerCount.setTag(null);
        tvName.setTag(null);
        tvPostCount.setTag(null);
        tvBlockedNotice.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFollowerCount(int count) {
        followerCount = count;
        // Each setter stores its value before marking the bit under the lock, so a pass that sees
        // the bit under that lock also sees the new value.
        synchronized (this) {
            dirtyFlags |= 16;
        }
        // notifyPropertyChanged tells observers of this binding that the property with this id
        // changed, and requestRebind schedules the pass that consumes the bit.
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public final void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public final void setPostCount(int count) {
        postCount = count;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(201);
        requestRebind();
    }

    @Override
    public final void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(230);
        requestRebind();
    }

    @Override
    public final void setIsMuted(Boolean isMuted) {
        this.isMuted = isMuted;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(235);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long prevDirty;
        String name;
        Boolean isVerified;
        int level;
        Boolean isPrivate;
        int followerCount;
        int postCount;
        Boolean isFollowing;
        Boolean isMuted;
        String description;
        Boolean isBlocked;

        synchronized (this) {
            prevDirty = dirtyFlags;
            // Takes a snapshot and clears it under the lock. The snapshot may gain the branch bits
            // 0x800 or 0x1000 below without touching the shared flags.
            dirtyFlags = 0;
        }

        name = this.name;
        isVerified = this.isVerified;
        level = this.level;
        isPrivate = this.isPrivate;
        followerCount = this.followerCount;
        postCount = this.postCount;
        isFollowing = this.isFollowing;
        isMuted = this.isMuted;
        description = this.description;
        isBlocked = this.isBlocked;

        // 0x608 combines the invalidation bit, isBlocked's 512 and isPrivate's 8, which are every
        // input to the blocked notice.
        boolean privateMask = (prevDirty & 0x608L) != 0;
        boolean followPrivateMask = false;
        if (privateMask) {
            // A null value unboxes to false. For example, with isPrivate true and setIsBlocked
            // just called, dirty is 0x200, the test passes and 0x1000 is added; with isPrivate
            // null, 0x800 is added instead.
            followPrivateMask = ViewDataBinding.safeUnbox(isPrivate);
            if (privateMask) {
                if (followPrivateMask) {
                    prevDirty |= 0x1000;
                } else {
                    prevDirty |= 0x800;
                }
            }
        }
        // Each mask pairs 0x400 with one setter's bit, whatever the local's name says: 0x410
        // follower count, 0x420 post count, 0x440 isFollowing, 0x480 isMuted, 0x500 description,
        // 0x600 isBlocked.
        long mask = prevDirty & 0x410L;
        long followerMask = prevDirty & 0x420L;
        long postMask = prevDirty & 0x440L;
        long followingMask = prevDirty & 0x480L;
        long mutedMask = prevDirty & 0x500L;
        long descMask = prevDirty & 0x600L;
        boolean isValid = false;
        // isBlocked is read only in the private branch, so isValid stays false whenever isPrivate
        // is false or null.
        if ((prevDirty & 0x1000L) != 0) {
            isValid = ViewDataBinding.safeUnbox(isBlocked);
        }
        long validMask = 0x608L & prevDirty;
        // Continuing the example: private and blocked both true gives true, so the notice shows;
        // if either is false or null, it hides.
        boolean isValidActual = validMask != 0 && followPrivateMask && isValid;
        if ((prevDirty & 0x400L) != 0) {
            // None of the setters sets bit 0x400, so this runs only after invalidateAll.
            ViewBindingAdapters.setActivated(actionButton, true);
        }
        if ((0x402L & prevDirty) != 0) {
            ViewBindingAdapters.setVisible(verifiedContainer, isVerified);
        }
        // Tests isMuted's bit 0x80, so mutedLayout tracks isMuted.
        if (followingMask != 0) {
            ViewBindingAdapters.setVisible(mutedLayout, isMuted);
        }
        if (mutedMask != 0) {
            // Bit 0x100, set by setDescription, passes the image view and the description to
            // TextBinder.
            TextBinder.bind(imageView, description);
        }
        if (postMask != 0) {
            // Bit 0x40, set by setIsFollowing, drives followingIndicator.
            ViewBindingAdapters.setVisible(followingIndicator, isFollowing);
        }
        if (descMask != 0) {
            // Bit 0x200, set by setIsBlocked, drives descriptionView's visibility.
            ViewBindingAdapters.setVisible(descriptionView, isBlocked);
        }
        if ((0x404L & prevDirty) != 0) {
            // Bit 4, set by setLevel, rewrites the level text.
            CountBinder.setLevelText(tvLevel, level);
        }
        if (mask != 0) {
            CountBinder.setFollowerCountText(tvFollowerCount, followerCount);
        }
        if ((prevDirty & 0x401L) != 0) {
            // The app adapter and the library's setText both receive the name on bit 1 or a full
            // pass.
            ViewBindingAdapters.bindText(tvName, name);
            TextViewBindingAdapter.setText(tvName, name);
        }
        if (followerMask != 0) {
            // followerMask tests postCount's bit 0x20.
            CountBinder.setPostCountText(tvPostCount, postCount);
        }
        if (validMask != 0) {
            ViewBindingAdapters.setVisible(tvBlockedNotice, isValidActual);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 on its own reaches every branch above, because each test includes 0x400.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public final void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The int setters unbox the cast Integer, so a null level, follower count or post count
        // throws NullPointerException. Ids that match no setter return false.
        if (BR.isPrivate == variableId) {
            setIsPrivate((Boolean) variable);
        } else if (BR.title35 == variableId) {
            setDescription((String) variable);
        } else if (BR.badgeCount67 == variableId) {
            setLevel((Integer) variable);
        } else if (BR.followerCount68 == variableId) {
            setFollowerCount((Integer) variable);
        } else if (BR.isFollowing == variableId) {
            setIsFollowing((Boolean) variable);
        } else if (BR.isVerified == variableId) {
            setIsVerified((Boolean) variable);
        } else if (BR.subtitle185 == variableId) {
            setName((String) variable);
        } else if (BR.followerCount201 == variableId) {
            setPostCount((Integer) variable);
        } else if (BR.isBlocked == variableId) {
            setIsBlocked((Boolean) variable);
        } else if (BR.busy == variableId) {
            setIsMuted((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void setVerified(Boolean verified) {
        // Writes the same field as setIsVerified but raises no bit and requests no rebind.
        // verifiedContainer shows the value only on a later pass where bit 2 or 0x400 is set.
        this.isVerified = verified;
    }

    @Override
    public void setFollowed(Boolean followed) {
        this.isFollowed = followed;
    }

    private String mBioValue;

    @Override
    public void setBio(String bio) {
        this.mBioValue = bio;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void setPremium(Boolean premium) {
        this.isPremium = premium;
    }

    @Override
    public void setMuted(Boolean muted) {
        // Like setVerified, for isMuted: mutedLayout picks the value up on a later pass with bit
        // 0x80 or 0x400.
        this.isMuted = muted;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.isVisible = visible;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
