/*
 * Binds a user profile header: the avatar, nickname, bio, three counts, an online indicator, a
 * follow badge and the follow, message and more buttons. Each setter stores its value, sets one
 * dirty bit under the lock, notifies the property and requests a rebind. executeBindings copies
 * and clears the bits, then derives higher bits from the verified, follower, following and blocked
 * states to decide which derived values to compute. It then updates each view whose mask includes
 * a changed bit or 8192, the full refresh from invalidateAll. Several setters at the end only
 * store a value.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import images.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;
import media.TextBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserProfileBinding extends BaseProfileBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView nicknameView;
    public final io.ixteto.util.customview.textview.ExpandableDescriptionView expandableBio;
    public final AppCompatTextView postCountView;
    public final AppCompatTextView followerCountView;
    public final AppCompatImageView onlineIndicator;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean isBlocked;
    public Boolean isFollower;
    public Boolean isMuted;
    public Boolean isVerified;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 8192.
     */
    public long dirtyFlags = -1L;

    public UserProfileBinding(View root) {
        // Fourteen slots, all found through view tags.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, null));
    }

    // Receives the views mapped once from the layout.
    private UserProfileBinding(View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 12 go to the base in the base's parameter order, and slot
        // 13 is read below.
        super((Object) null, root, (MaterialButton) bindings[7], (MaterialButton) bindings[8], (MaterialButton) bindings[9], (LinearLayoutCompat) bindings[12], (CustomShapeableImageView) bindings[1], (AppCompatImageView) bindings[2], (ExpandableDescriptionView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[11]);
        // These aliases point at the base's views, so expandableBio is the same view as bioView.
        this.nicknameView = nameView;
        this.expandableBio = bioView;
        this.postCountView = postsView;
        this.followerCountView = followersView;
        this.onlineIndicator = badgeIcon;
        // followBadge is filled from slot 13, which the base constructor does not receive.
        this.followBadge = (AppCompatTextView) bindings[13];
        this.followButton.setTag((Object) null);
        this.messageButton.setTag((Object) null);
        this.moreButton.setTag((Object) null);
        this.onlineIndicator.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.bioView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.expandableBio.setTag((Object) null);
        this.postCountView.setTag((Object) null);
        this.followingCountView.setTag((Object) null);
        this.nicknameView.setTag((Object) null);
        this.followerCountView.setTag((Object) null);
        this.followBadge.setTag((Object) null);
        // Stores this binding on the root under the dataBinding id, then invalidateAll schedules
        // the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setVerified(Boolean isVerified) {
        this.isVerified = isVerified;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void setPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void setBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public final void setNickname(String nickname) {
        this.nickname = nickname;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public final void setFollowerCount(int count) {
        this.followerCount = count;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(201);
        requestRebind();
    }

    @Override
    public final void setMuted(Boolean isMuted) {
        this.isMuted = isMuted;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(230);
        requestRebind();
    }

    @Override
    public final void setOnline(Boolean isOnline) {
        this.isOnline = isOnline;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(235);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is part of every mask in executeBindings, so a full refresh updates every view.
            this.dirtyFlags = 8192;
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
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter called during the pass mark its
            // bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isVerified2 = this.isVerified;
        int followingCountValue = this.followingCount;
        Boolean isPrivate2 = this.isPrivate;
        String nickname2 = this.nickname;
        int postCountValue = this.postCount;
        Boolean isFollower2 = this.isFollower;
        Boolean isBlocked2 = this.isBlocked;
        String avatarUrl2 = this.avatarUrl;
        Boolean isFollowing2 = this.isFollowing;
        int followerCountValue = this.followerCount;
        Boolean isOnline2 = this.isOnline;
        String bio2 = this.bio;
        Boolean isMuted2 = this.isMuted;
        // 8513 is bits 1, 64, 256 and 8192, the inputs of the follow-button visibility and the
        // message button.
        long dirtyFlags3 = dirtyFlags2 & 8513;
        boolean selectedWhenFollowing = true;
        int followButtonBackgroundTint = 0;
        boolean followButtonVisible;
        if (dirtyFlags3 != 0) {
            // safeUnbox treats null as false, so a null verified value shows the follow button.
            followButtonVisible = !ViewDataBinding.safeUnbox(isVerified2);
            if (dirtyFlags3 != 0) {
                if (followButtonVisible) {
                    // Bit 131072 records that the follow button is visible and 65536 that it is
                    // hidden; bit 131072 later decides whether blocked is read.
                    dirtyFlags2 |= 131072;
                } else {
                    dirtyFlags2 |= 65536;
                }
            }
        } else {
            followButtonVisible = false;
        }
        long dirtyFlags4 = dirtyFlags2 & 12320;
        boolean follower;
        if (dirtyFlags4 != 0) {
            // Mask 12320 is bits 32, 4096 and 8192; bit 8388608 marks a follower and 4194304 a
            // non-follower.
            follower = ViewDataBinding.safeUnbox(isFollower2);
            if (dirtyFlags4 != 0) {
                if (follower) {
                    dirtyFlags2 |= 8388608;
                } else {
                    dirtyFlags2 |= 4194304;
                }
            }
        } else {
            follower = false;
        }
        long dirtyFlags5 = dirtyFlags2 & 8452;
        boolean following;
        if (dirtyFlags5 != 0) {
            following = ViewDataBinding.safeUnbox(isFollowing2);
            if (dirtyFlags5 != 0) {
                if (following) {
                    // The following value adds bits 524288, 134217728 and 536870912, and the
                    // not-following value adds 262144, 67108864 and 268435456; the not-following
                    // bits gate the private text and tint step below.
                    dirtyFlags2 |= 671612928;
                } else {
                    dirtyFlags2 |= 335806464;
                }
            }
        } else {
            following = false;
        }
        boolean blocked;
        if ((dirtyFlags2 & 131072) != 0) {
            // Blocked is read only when the follow button is visible, that is when the user is not
            // verified.
            blocked = ViewDataBinding.safeUnbox(isBlocked2);
        } else {
            blocked = false;
        }
        // Muted is read only for a follower, so the badge needs both values.
        boolean followBadgeVisible = (dirtyFlags2 & 8388608) != 0 ? ViewDataBinding.safeUnbox(isMuted2) : false;
        long dirtyFlags6 = dirtyFlags2 & 8513;
        if (dirtyFlags6 != 0) {
            // Clears blocked again when the follow button is hidden, then records 2097152 for
            // blocked or 1048576 for not blocked.
            if (!followButtonVisible) {
                blocked = false;
            }
            if (dirtyFlags6 != 0) {
                if (blocked) {
                    dirtyFlags2 |= 2097152;
                } else {
                    dirtyFlags2 |= 1048576;
                }
            }
        } else {
            blocked = false;
        }
        // Without a changed follower, muted or full-refresh bit, or when the user is not a
        // follower, the badge is hidden.
        if ((dirtyFlags2 & 12320) == 0 || !follower) {
            followBadgeVisible = false;
        }
        if ((dirtyFlags2 & 1048576) != 0) {
            // When not blocked, following is read here even if only bit 1 or 64 changed. For
            // example, after only setVerified, mask 8452 is clear and following was never read
            // above, but the message button still needs it.
            following = ViewDataBinding.safeUnbox(isFollowing2);
            if ((dirtyFlags2 & 8452) != 0) {
                if (following) {
                    dirtyFlags2 |= 671612928;
                } else {
                    dirtyFlags2 |= 335806464;
                }
            }
        }
        // The message button is visible when blocked and not verified, or when following; example:
        // verified and following gives visible, and verified and not following gives hidden.
        boolean messageButtonVisible = (dirtyFlags2 & 8513) != 0 ? blocked ? true : following : false;
        int followingTint = R.color.background_color_13;
        int privateTint;
        boolean isPrivateValue;
        String followButtonText;
        if ((dirtyFlags2 & 335806464) != 0) {
            isPrivateValue = ViewDataBinding.safeUnbox(isPrivate2);
            if ((dirtyFlags2 & 268435456) != 0) {
                dirtyFlags2 |= isPrivateValue ? 32768 : 16384;
            }
            if ((dirtyFlags2 & 262144) != 0) {
                dirtyFlags2 |= isPrivateValue ? 33554432 : 16777216;
            }
            if ((dirtyFlags2 & 268435456) != 0) {
                // Not private gives background_color_14 and private gives background_color_13.
                privateTint = ViewDataBinding.getColorFromResource(this.followButton, !isPrivateValue ? R.color.background_color_14 : followingTint);
            } else {
                privateTint = 0;
            }
            if ((dirtyFlags2 & 262144) != 0) {
                // The not-following text is private_follow_request when private, otherwise follow.
                if (isPrivateValue) {
                    followButtonText = this.followButton.getResources().getString(R.string.private_follow_request);
                } else {
                    followButtonText = this.followButton.getResources().getString(R.string.follow);
                }
            } else {
                followButtonText = null;
            }
        } else {
            followButtonText = null;
            isPrivateValue = false;
            privateTint = 0;
        }
        long dirtyFlags7 = dirtyFlags2 & 8452;
        boolean followButtonSelected;
        if (dirtyFlags7 != 0) {
            // Outcomes: following gives following_title, selected and background_color_13; not
            // following and private gives private_follow_request, selected and
            // background_color_13; not following and public gives follow, unselected and
            // background_color_14.
            if (following) {
                followButtonText = this.followButton.getResources().getString(R.string.following_title);
            }
            followButtonSelected = !following ? isPrivateValue : selectedWhenFollowing;
            followButtonBackgroundTint = following ? ViewDataBinding.getColorFromResource(this.followButton, R.color.background_color_13) : privateTint;
        } else {
            followButtonText = null;
            followButtonSelected = false;
        }
        if (dirtyFlags7 != 0) {
            views.ViewBindingAdapters.setSelectedState(this.followButton, followButtonSelected);
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            // setBackgroundTintList is only called when getBuildSdkInt is at least 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.followButton.setBackgroundTintList(ColorStateList.valueOf(followButtonBackgroundTint));
            }
        }
        if ((8193 & dirtyFlags2) != 0) {
            views.ViewBindingAdapters.setVisible(this.followButton, followButtonVisible);
            // The more button's visibility follows isVerified itself, the opposite of the follow
            // button.
            views.ViewBindingAdapters.setVisible(this.moreButton, isVerified2);
        }
        if ((8513 & dirtyFlags2) != 0) {
            views.ViewBindingAdapters.setVisible(this.messageButton, messageButtonVisible);
        }
        if ((9216 & dirtyFlags2) != 0) {
            views.ViewBindingAdapters.setVisible(this.onlineIndicator, isOnline2);
        }
        if ((8320 & dirtyFlags2) != 0) {
            // Loads avatarUrl into avatarImage with ic_profile_default as the placeholder; mask
            // 8320 is bit 128 and the full refresh.
            ImageLoader.loadImage(this.avatarImage, R.drawable.ic_profile_default, this.avatarImage, avatarUrl2);
        }
        if ((10240 & dirtyFlags2) != 0) {
            // A null bio is bound as an empty string; the observer is built with this binding and
            // 22.
            this.bioView.bindText(bio2 != null ? bio2 : "", new app.runnable.IntroduceObserver(this, 22));
        }
        if ((12288 & dirtyFlags2) != 0) {
            // This is the same view that bindText filled above, and its visibility follows
            // isMuted.
            views.ViewBindingAdapters.setVisible(this.expandableBio, isMuted2);
        }
        if ((8208 & dirtyFlags2) != 0) {
            counts.CountBindingAdapters.bindPostCount(this.postCountView, postCountValue);
        }
        if ((8194 & dirtyFlags2) != 0) {
            counts.CountBindingAdapters.bindFollowingCount(this.followingCountView, followingCountValue);
        }
        if ((dirtyFlags2 & 8200) != 0) {
            // prepareText runs on the view before the nickname is set as its text.
            views.ViewBindingAdapters.prepareText(this.nicknameView, nickname2);
            TextViewBindingAdapter.setText(this.nicknameView, nickname2);
        }
        if ((8704 & dirtyFlags2) != 0) {
            counts.CountBindingAdapters.bindFollowerCount(this.followerCountView, followerCountValue);
        }
        if ((dirtyFlags2 & 12320) != 0) {
            views.ViewBindingAdapters.setVisible(this.followBadge, followBadgeVisible);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setBio(String bio) {
        this.bio = bio;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setPostCount(int count) {
        this.postCount = count;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setFollowingCount(int count) {
        this.followingCount = count;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.title35 == variableId) {
            setBio((String) variable);
        } else if (BR.badgeCount67 == variableId) {
            setPostCount((Integer) variable);
        } else if (BR.followerCount68 == variableId) {
            setFollowingCount((Integer) variable);
        } else if (BR.verified == variableId) {
            setVerified((Boolean) variable);
        } else if (BR.selected112 == variableId) {
            setFollowing((Boolean) variable);
        } else if (BR.enabled113 == variableId) {
            setPrivate((Boolean) variable);
        } else if (BR.blocked == variableId) {
            setBlocked((Boolean) variable);
        } else if (BR.subtitle185 == variableId) {
            setNickname((String) variable);
        } else if (BR.followerCount201 == variableId) {
            setFollowerCount((Integer) variable);
        } else if (BR.isBlocked == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.busy == variableId) {
            setOnline((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    @Override
    public void setNotifying(Boolean notifying) {
        this.notifying = notifying;
    }

    @Override
    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    @Override
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
