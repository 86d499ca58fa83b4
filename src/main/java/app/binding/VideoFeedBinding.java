/*
 * Binds one video feed item. Setters store a value, set one dirty bit and request a rebind.
 * executeBindings then turns the stored values into text, an avatar image, a drawable on the
 * follow view and the visibility values of several views. The three included layouts are handled
 * with this binding: pending state, invalidation and the lifecycle owner are passed on to them,
 * and they are executed at the end of each pass. Several visibility values combine two or three
 * Booleans, and the local dirty bits added during a pass decide which of those combinations are
 * evaluated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.ui.customview.FeedTouchView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoFeedBinding extends VideoFeedBindingBase {
    // The views this binding reads under its own constructor parameters' names.
    public final FrameTextBinding includeBlocked;
    public final TaggedTextBaseBinding includeSensitive;
    public final NotificationBaseBinding includeTag;
    // The like count's text view (the mapper's bindings[4], countText); the description view (id tvContent) is bound in code.
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvFollow;
    public final TextView tvFollowed;
    public final AppCompatTextView tvMeta;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvTagged;
    /**
     * Holds the llFollowed view; executeBindings gives its setVisible true only when displayed and
     * liked are both false or null.
     */
    public final LinearLayout likeView;
    /**
     * Holds the layoutLoading view; its setVisible value is true only when showFollow and liked
     * are both false or null.
     */
    public final FrameLayout loadingView;
    // The bound variables that the setters and executeBindings use under these names.
    public String badge;
    /**
     * displayed, followed, liked, loading and showFollow pass through safeUnbox in
     * executeBindings, so null acts as false there; showTagged is passed on as a Boolean.
     */
    public Boolean displayed;
    public Boolean followed;
    public Boolean liked;
    public Boolean loading;
    public String meta;
    public String nickname;
    public String placeName;
    public Boolean showFollow;
    public Boolean showTagged;
    // The bound title text (the base's field of the name is a view).
    public String titleText;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Describes a 30-slot bindings array. The view in slot 0 holds the three included layouts,
        // which take slots 10, 11 and 12 in the order of the name and layout-id arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        final String[] includedLayouts = new String[3];
        includedLayouts[0] = "video_tagged_profile";
        includedLayouts[1] = "video_blocked";
        includedLayouts[2] = "video_sensitive";
        final int[] includedLayoutIds = new int[3];
        includedLayoutIds[0] = R.layout.video_tagged_profile;
        includedLayoutIds[1] = R.layout.video_blocked;
        includedLayoutIds[2] = R.layout.video_sensitive;
        sIncludes.setIncludes(0, includedLayouts, new int[]{10, 11, 12}, includedLayoutIds);
    }

    static {
        // Views located by id rather than by binding tag take slots 13 to 29, one slot per id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 13);
        sViewsWithIds.put(R.id.ivHolder, 14);
        sViewsWithIds.put(R.id.viewClick, 15);
        sViewsWithIds.put(R.id.glHCenter, 16);
        sViewsWithIds.put(R.id.glVCenter, 17);
        sViewsWithIds.put(R.id.lottieLike, 18);
        sViewsWithIds.put(R.id.ivVolume, 19);
        sViewsWithIds.put(R.id.bgBtm, 20);
        sViewsWithIds.put(R.id.ivShare, 21);
        sViewsWithIds.put(R.id.ivMore, 22);
        sViewsWithIds.put(R.id.spaceBottomProfile, 23);
        sViewsWithIds.put(R.id.ivAvatar, 24);
        sViewsWithIds.put(R.id.tvName, 25);
        sViewsWithIds.put(R.id.tvFollow, 26);
        sViewsWithIds.put(R.id.tvContent, 27);
        sViewsWithIds.put(R.id.lottieLoading, 28);
        sViewsWithIds.put(R.id.progressBar, 29);
    }

    /**
     * Starts at zero because the constructor calls no invalidateAll; nothing is pending until a
     * setter, an include change or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    public VideoFeedBinding(final Object _bindingComponent, final View view, final CustomShapeableImageView ivAvatar, final AppCompatImageView ivLike, final ImageView ivShare, final ImageView ivMore, final ImageView ivVolume, final ImageView bgBtm, final FrameTextBinding includeBlocked,
            final FrameLayout layoutLoading, final NotificationBaseBinding includeTag, final LinearLayout llFollowed, final TaggedTextBaseBinding includeSensitive, final ConstraintLayout mboundView1, final LottieAnimationView lottieLike, final LottieAnimationView lottieLoading,
            final ProgressBar progressBar, final TextureView surfaceView, final ExpandableDescriptionView tvContent, final AppCompatTextView tvFollow, final AppCompatTextView tvName, final AppCompatTextView tvMeta, final TextView tvFollowed, final AppCompatTextView tvTagged,
            final TextView tvStatus, final AppCompatTextView boxBuilderTitle, final AppCompatTextView tvBadge, final FeedTouchView viewClick) {
        super(_bindingComponent, view, ivAvatar, ivLike, ivShare, ivMore, ivVolume, bgBtm, includeBlocked,
                layoutLoading, includeTag, llFollowed, includeSensitive, mboundView1, lottieLike, lottieLoading,
                progressBar, surfaceView, tvContent, tvFollow, tvName, tvMeta, tvFollowed, tvTagged,
                tvStatus, boxBuilderTitle, tvBadge, viewClick);
        // The base receives every view; this class keeps its own references to the ones
        // executeBindings, hasPendingBindings and setLifecycleOwner use.
        this.includeBlocked = includeBlocked;
        this.includeSensitive = includeSensitive;
        this.includeTag = includeTag;
        // This field is given the boxBuilderTitle parameter; the tvContent parameter reaches only
        // the base.
        this.tvContent = boxBuilderTitle;
        this.tvFollow = tvFollow;
        this.tvFollowed = tvFollowed;
        this.tvMeta = tvMeta;
        this.tvName = tvName;
        this.tvTagged = tvTagged;
        this.likeView = llFollowed;
        this.loadingView = layoutLoading;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since a pass of this binding executes the
        // includes too.
        if (this.includeSensitive.hasPendingBindings()) {
            return true;
        }
        if (this.includeBlocked.hasPendingBindings()) {
            return true;
        }
        if (this.includeTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4000 is part of every mask that guards a view write, so the next pass rewrites
            // every view; the includes are invalidated so they refresh in the same pass.
            mDirtyFlags = 0x4000L;
        }
        this.includeSensitive.invalidateAll();
        this.includeBlocked.invalidateAll();
        this.includeTag.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setNickname(final String nickname) {
        this.nickname = nickname;
        synchronized (this) {
            // Bit 0x10 meets only mask 0x4010, so only tvName changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public final void setMeta(final String meta) {
        this.meta = meta;
        synchronized (this) {
            // Bit 0x20 shares mask 0x4220 with the badge bit, since tvMeta shows both values
            // joined.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public final void setLiked(final Boolean liked) {
        this.liked = liked;
        synchronized (this) {
            // Bit 0x40 is in masks 0x4140, 0x4040, 0x40c0 and 0x4440, so a like change
            // re-evaluates tvFollowed, tvFollow, tvContent, loadingView and likeView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public final void setFollowed(final Boolean followed) {
        this.followed = followed;
        synchronized (this) {
            // Bit 0x100 meets only mask 0x4140, which updates tvFollowed's visibility value.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public final void setBadge(final String badge) {
        this.badge = badge;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public final void setDisplayed(final Boolean displayed) {
        this.displayed = displayed;
        synchronized (this) {
            // Bit 0x400 meets mask 0x4440, which re-evaluates likeView.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(final String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            // Bit 0x800 triggers only the avatar load under mask 0x4800.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1000 meets only mask 0x5000, which picks the follow view's drawable.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public final void setPlaceName(final String placeName) {
        this.placeName = placeName;
        synchronized (this) {
            // Bit 0x2000 meets mask 0x6000, which writes placeName into tvContent.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Change reports from included layouts set bit 0x1, 0x2 or 0x4, which no view mask
            // checks, so the resulting pass only re-executes the includes. Only field id 0 counts:
            // returning true makes the library request a rebind, and any other id returns false.
            case 0 :
                return onChangeIncludeTag(fieldId);
            case 1 :
                return onChangeIncludeBlocked(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeIncludeTag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeBlocked(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the includes' LiveData expressions observe with the same
        // owner.
        this.includeSensitive.setLifecycleOwner(lifecycleOwner);
        this.includeBlocked.setLifecycleOwner(lifecycleOwner);
        this.includeTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock; bits a setter sets during the pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showTagged = this.showTagged;
        String nickname = this.nickname;
        String meta = this.meta;
        Boolean liked = this.liked;
        Boolean showFollow = this.showFollow;
        Boolean followed = this.followed;
        String badge = this.badge;
        Boolean displayed = this.displayed;
        String boxBuilderTitle = this.titleText;
        Boolean loading = this.loading;
        String placeName = this.placeName;
        android.graphics.drawable.Drawable llFollowedAndroidDrawableDrawableTvFollowGetContextDrawableIcFollowIcFollowLoading = null;
        java.lang.String metaBadge = null;
        boolean followedBoolean1 = false;
        boolean showFollowBoolean1 = false;
        boolean displayedBoolean1 = false;
        boolean logicLikedLiked = false;
        boolean followedLiked = false;
        boolean displayedBoolean1_LikedLiked = false;
        boolean dataBindingInverseBoolean3 = false;
        boolean dataBindingInverseLiked = false;
        boolean loadingBoolean1 = false;
        if ((dirtyFlags & 0x4220L) != 0) {
            // Java string concatenation turns a null meta or badge into the text "null"; for
            // example meta "12K" and badge "Top" give "12K ・ Top".
            metaBadge = meta + " ・ " + badge;
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            // safeUnbox maps a null Boolean to false. The bit added here, 0x100000 when liked and
            // 0x80000 otherwise, exists only in this local copy and selects dependent branches
            // further down.
            logicLikedLiked = androidx.databinding.ViewDataBinding.safeUnbox(liked);
            if ((dirtyFlags & 0x4140L) != 0) {
                if (logicLikedLiked) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4040L) != 0) {
                dataBindingInverseLiked = !logicLikedLiked;
            }
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            // The value is inverted, so it is true when showFollow is false or null; bit 0x400000
            // then enables the re-read of liked below.
            showFollowBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(showFollow);
            if ((dirtyFlags & 0x40c0L) != 0) {
                if (showFollowBoolean1) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            // The value is inverted the same way: a false or null displayed adds bit 0x10000,
            // which also enables that re-read.
            displayedBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(displayed);
            if ((dirtyFlags & 0x4440L) != 0) {
                if (displayedBoolean1) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            loadingBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x5000L) != 0) {
                if (loadingBoolean1) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5000L) != 0) {
                // Loading chooses ic_follow_loading and otherwise ic_follow, both resolved from
                // tvFollow's context.
                llFollowedAndroidDrawableDrawableTvFollowGetContextDrawableIcFollowIcFollowLoading = loadingBoolean1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.ic_follow_loading) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.ic_follow);
            }
        }
        // Re-reads liked when showFollow or displayed came out false, because their results need
        // the inverse of liked even when liked's own 0x4040 branch did not run. For example,
        // setDisplayed(false) alone sets 0x400; displayedBoolean1 becomes true, bit 0x10000 is
        // added, and this branch computes the inverse for likeView.
        if ((dirtyFlags & 0x410000L) != 0) {
            logicLikedLiked = androidx.databinding.ViewDataBinding.safeUnbox(liked);
            if ((dirtyFlags & 0x4140L) != 0) {
                if (logicLikedLiked) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            dataBindingInverseLiked = !logicLikedLiked;
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            // When displayed is true the value stays false, so likeView's value is false whatever
            // liked is.
            if (displayedBoolean1) {
                displayedBoolean1_LikedLiked = dataBindingInverseLiked;
            }
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            // When showFollow is true the value stays false, so loadingView's value is false.
            if (showFollowBoolean1) {
                dataBindingInverseBoolean3 = dataBindingInverseLiked;
            }
        }
        // Bit 0x100000 was added above only when liked is true, so followed is read only then.
        if ((dirtyFlags & 0x100000L) != 0) {
            followedBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(followed);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            // The value is true only when liked is true and followed is false or null; for example
            // liked true with followed false gives true, and liked false always gives false.
            if (logicLikedLiked) {
                followedLiked = followedBoolean1;
            }
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            binder.TextBinder.loadImage(this.avatarImage, boxBuilderTitle);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            adapters.ViewBindingAdapters.setVisible(this.likeView, displayedBoolean1_LikedLiked);
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            adapters.ViewBindingAdapters.setVisible(this.loadingView, dataBindingInverseBoolean3);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // Both views get true only when liked is false or null.
            adapters.ViewBindingAdapters.setVisible(this.tvFollow, dataBindingInverseLiked);
            adapters.ViewBindingAdapters.setVisible(this.tvContent, dataBindingInverseLiked);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            final AppCompatTextView tvFollow = this.tvFollow;

            final android.graphics.drawable.Drawable viewEnd = llFollowedAndroidDrawableDrawableTvFollowGetContextDrawableIcFollowIcFollowLoading;
            if (viewEnd != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; a null drawable skips this step.
                viewEnd.setBounds(0, 0, viewEnd.getIntrinsicWidth(), viewEnd.getIntrinsicHeight());
            }
            final android.graphics.drawable.Drawable[] listEnd = tvFollow.getCompoundDrawables();
            // The drawable goes in the second slot, the top position, and the left, right and
            // bottom drawables already on the view are kept.
            tvFollow.setCompoundDrawables(listEnd[0], viewEnd, listEnd[2], listEnd[3]);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, placeName);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nickname);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            TextViewBindingAdapter.setText(this.tvMeta, metaBadge);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            adapters.ViewBindingAdapters.setVisible(this.tvFollowed, followedLiked);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // showTagged is passed without safeUnbox, so handling a null value is left to
            // setVisible.
            adapters.ViewBindingAdapters.setVisible(this.tvTagged, showTagged);
        }
        // Includes are bound last, after this layout's own views, directly: their pending-bindings call would hand
        // back to this binding, which is executing, and only schedule another frame.
        executeBindingsOn(this.includeSensitive);
        executeBindingsOn(this.includeBlocked);
        executeBindingsOn(this.includeTag);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id calls its setter after a cast, which throws ClassCastException for a wrong
        // type, and unknown ids return false. selected112 goes to setDisplayed and imageUrl244 to
        // setMeta.
        if (BR.title35 == variableId) {
            setTitleText((String) variable);
        } else if (BR.selected112 == variableId) {
            setDisplayed((Boolean) variable);
        } else if (BR.loading120 == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.liked == variableId) {
            setLiked((Boolean) variable);
        } else if (BR.followed158 == variableId) {
            setFollowed((Boolean) variable);
        } else if (BR.placeName == variableId) {
            setPlaceName((String) variable);
        } else if (BR.nickname == variableId) {
            setNickname((String) variable);
        } else if (BR.badge242 == variableId) {
            setBadge((String) variable);
        } else if (BR.imageUrl244 == variableId) {
            setMeta((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /** Makes this binding the container of an included binding, so the include rebinds with it. */
    public void setContained(androidx.databinding.ViewDataBinding included) {
        setContainedBinding(included);
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private Boolean mMutedValue;

    @Override
    public void setMuted(Boolean muted) {
        this.mMutedValue = muted;
    }

    private String mNickNameValue;

    @Override
    public void setNickName(String nickName) {
        this.mNickNameValue = nickName;
    }

    private String mBioValue;

    @Override
    public void setBio(String bio) {
        this.mBioValue = bio;
    }

    private String mAvatarUrlValue;

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrlValue = avatarUrl;
    }

    private String mLocationValue;

    @Override
    public void setLocation(String location) {
        this.mLocationValue = location;
    }

    private String mWebsiteValue;

    @Override
    public void setWebsite(String website) {
        this.mWebsiteValue = website;
    }

    /** The base's name of the followed-by-me variable (the full bind sets it; FeedItemViewHolder.bind sets it by setDisplayed). */
    @Override
    public void setPrivate(Boolean privateValue) {
        // Sets bit 0x400 through setDisplayed, so this value also decides likeView's visibility
        // value.
        setDisplayed(privateValue);
    }

    private Boolean mVerifiedValue;

    @Override
    public void setVerified(Boolean verified) {
        this.mVerifiedValue = verified;
    }
}
