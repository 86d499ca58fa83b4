/*
 * Data binding for a feed or video detail card with a blur overlay, an action button, an avatar,
 * several icons and count texts. Each setter stores its value in a base field or an m-field, sets
 * one dirty bit and requests a rebind. executeBindings snapshots the bits and updates only the
 * views whose masks meet them, with bit 4096 marking a full rebind. Several setters write to
 * fields under other names, so the table of bits is the guide to which view each value reaches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.ViewBindingAdapters;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import images.ImageLoader;
import io.ixteto.lib.blur.BlurView;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import media.TextBinder;
import strings.Strings;
import utils.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoDetailBinding extends FeedCardBaseBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public String mDate;
    public Boolean mFollowing;
    public Boolean mLiked;
    public Boolean mVisible;

    public static final SparseIntArray idIndexMap;
    /**
     * Dirty bits: 1 content, 2 mVisible, 4 count, 8 click handler, 16 description, 32 linkUrl, 64
     * mFollowing, 128 title, 256 mLiked, 512 imageUrl, 1024 subtitle, 2048 mDate, 4096 full
     * rebind. Bits 8192/16384 exist only in the local copy, for the liked branch.
     */
    public long dirtyFlags;

    static {
        // Only imgPlay lacks a binding tag; it fills slot 13 of 14, while slots 0 to 12 come from
        // tags.
        SparseIntArray sparseintarray = new SparseIntArray();
        idIndexMap = sparseintarray;
        sparseintarray.put(io.ixteto.th.R.id.imgPlay, 13);
    }

    public VideoDetailBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 14, null, idIndexMap));
    }

    private VideoDetailBinding(View rootView, Object[] mapBindings) {
        super((Object) null, rootView, (BlurView) mapBindings[9], (MaterialButton) mapBindings[8], (ConstraintLayout) mapBindings[0], (CustomShapeableImageView) mapBindings[5], (AppCompatImageView) mapBindings[10], (AppCompatImageView) mapBindings[6], (AppCompatImageView) mapBindings[13], (AppCompatImageView) mapBindings[1], (AppCompatTextView) mapBindings[11], (AppCompatTextView) mapBindings[7], (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[3], (AppCompatTextView) mapBindings[2], (AppCompatTextView) mapBindings[12]);
        this.dirtyFlags = -1;
        this.blurView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.likeIcon.setTag((Object) null);
        this.shareIcon.setTag((Object) null);
        this.moreIcon.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.likeCountText.setTag((Object) null);
        this.shareCountText.setTag((Object) null);
        this.commentCountText.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0b1000000000000 is 4096, the bit included in every mask in executeBindings.
            this.dirtyFlags = 0b1000000000000;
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
        CharSequence content = this.content;
        // These local copies are read after the flags are cleared. A setter racing this pass both
        // changes the field and re-marks its bit, so the next pass corrects any mix of old and new
        // values.
        Boolean following = this.mFollowing;
        int followingCount = this.count;
        String description = this.description;
        String linkUrl = this.linkUrl;
        Boolean visible = this.mVisible;
        String title = this.title;
        Boolean liked = this.mLiked;
        String imageUrl = this.imageUrl;
        String subtitle = this.subtitle;
        String dateText = this.mDate;
        // The string copy of content is made only when content is dirty and non-null; otherwise
        // dateText gets null as raw text.
        String contentText = (dirtyFlags & 4097) != 0 && content != null ? content.toString() : null;
        boolean showCount = false;
        boolean hasCount;
        String countLabel;
        if ((dirtyFlags & 4100) != 0) {
            // Example: count 3 shows the action button with search_acquisition formatted with 3.
            // Count 0 hides the button, though the label is still formatted and set.
            if (followingCount != 0) {
                hasCount = true;
            } else {
                hasCount = false;
            }
            countLabel = this.actionButton.getResources().getString(R.string.search_acquisition, Integer.valueOf(followingCount));
        } else {
            hasCount = false;
            countLabel = null;
        }
        // Built through Strings.concat from imageUrl, a bullet separator and linkUrl whenever
        // either of them (512, 32) or a full rebind is dirty.
        String sharedText = (dirtyFlags & 4640) != 0 ? Strings.concat(Strings.concat(imageUrl, " \u2022 "), linkUrl) : null;
        long likedDirty = dirtyFlags & 4416;
        boolean notLiked;
        if (likedDirty != 0) {
            // A null mLiked unboxes to false and so counts as not liked; bit 16384 then allows
            // mFollowing to be read.
            notLiked = !ViewDataBinding.safeUnbox(liked);
            if (likedDirty != 0) {
                if (notLiked) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        } else {
            notLiked = false;
        }
        long avatarDirty = dirtyFlags & 5120;
        long dateDirty = dirtyFlags & 6144;
        // Read only when the item is not liked, so with mLiked true showCount stays false without
        // looking at mFollowing. Example: with both null, notLiked and notFollowing are true, and
        // countText shows.
        boolean notFollowing = (dirtyFlags & 16384) != 0 ? !ViewDataBinding.safeUnbox(following) : false;
        long countVisibleDirty = 4416 & dirtyFlags;
        // the count shows only when the item is neither liked nor followed
        if (countVisibleDirty != 0 && notLiked) {
            showCount = notFollowing;
        }
        if ((dirtyFlags & 4098) != 0) {
            // mVisible, set by setBlocked, drives the blur, likeIcon, nameText and
            // commentCountText together.
            ViewBindingAdapters.setVisible(this.blurView, visible);
            ViewBindingAdapters.setVisible(this.likeIcon, visible);
            ViewBindingAdapters.setVisible(this.nameText, visible);
            ViewBindingAdapters.setVisible(this.commentCountText, visible);
        }
        if ((dirtyFlags & 4100) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, hasCount);
            TextViewBindingAdapter.setText(this.actionButton, countLabel);
        }
        if ((dirtyFlags & 4104) != 0) {
            // Clears any click handler on the root layout on a full rebind or when bit 8 is set.
            ViewBindingAdapters.setClickHandler(this.rootLayout, null);
        }
        if (avatarDirty != 0) {
            // avatarImage is loaded using subtitle, which setName stores, with the
            // ic_profile_default drawable.
            ImageLoader.loadImage(this.avatarImage, R.drawable.ic_profile_default, this.avatarImage, subtitle);
        }
        if (dateDirty != 0) {
            // shareIcon is loaded from mDate through TextBinder.
            TextBinder.loadImage(this.shareIcon, dateText);
        }
        if ((dirtyFlags & 4224) != 0) {
            // moreIcon uses title, which setLinkUrl stores, with bg_feed_placeholder taken from
            // the view's context.
            TextBinder.loadImageWithPlaceholder(this.moreIcon, title, ViewUtils.getDrawable(this.moreIcon.getContext(), R.drawable.bg_feed_placeholder));
        }
        if ((dirtyFlags & 4097) != 0) {
            // dateText takes both the raw string and the CharSequence of content.
            ViewBindingAdapters.setRawText(this.dateText, contentText);
            TextViewBindingAdapter.setText(this.dateText, content);
        }
        if (countVisibleDirty != 0) {
            ViewBindingAdapters.setVisible(this.countText, showCount);
        }
        if ((dirtyFlags & 4112) != 0) {
            // likeCountText shows description, which setSubtitle stores.
            TextViewBindingAdapter.setText(this.likeCountText, description);
        }
        if ((dirtyFlags & 4608) != 0) {
            // shareCountText is written in three steps, in this order: raw text from imageUrl,
            // then the text option on a full rebind only, then sharedText as its text.
            ViewBindingAdapters.setRawText(this.shareCountText, imageUrl);
        }
        if ((dirtyFlags & 4096) != 0) {
            ViewBindingAdapters.setTextOption(this.shareCountText, true);
        }
        if ((dirtyFlags & 4640) != 0) {
            TextViewBindingAdapter.setText(this.shareCountText, sharedText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLiked(Boolean liked) {
        this.mLiked = liked;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public void setFollowing(Boolean following) {
        this.mFollowing = following;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stores into the base field description, not subtitle; executeBindings shows it in
        // likeCountText (bit 16).
        this.description = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Stores into linkUrl, the second half of sharedText (bit 32).
        this.linkUrl = description;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 242 is the id that setVariable matches as BR.badge242.
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(244);
        requestRebind();
    }

    @Override
    public void setLinkUrl(String url) {
        // Stores into title, which feeds the moreIcon image (bit 128).
        this.title = url;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(253);
        requestRebind();
    }

    @Override
    public void setName(String name) {
        // Stores into subtitle, the source for the avatar image (bit 1024); getName reads it back.
        this.subtitle = name;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setContent(CharSequence content) {
        this.content = content;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(267);
        requestRebind();
    }

    @Override
    public void setDate(String date) {
        this.mDate = date;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public String getName() {
        return this.subtitle;
    }

    @Override
    public String getDate() {
        return this.mDate;
    }

    @Override
    public Boolean getLiked() {
        return this.mLiked;
    }

    @Override
    public Boolean getFollowing() {
        return this.mFollowing;
    }

    @Override
    public boolean isBlocked() {
        // safeUnbox gives false for a null mVisible.
        return ViewDataBinding.safeUnbox(this.mVisible);
    }

    /** The blur, its avatar and the unblock texts show for a blocked profile (dirty bit 2). */
    @Override
    public void setBlocked(boolean blocked) {
        this.mVisible = blocked;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Unlike the other setters, this one sends no notifyPropertyChanged, only a rebind
        // request.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bio8 == variableId) {
            setName((String) variable);
        } else if (BR.description24 == variableId) {
            setContent((CharSequence) variable);
        } else if (BR.title35 == variableId) {
            setDate((String) variable);
        } else if (BR.selected112 == variableId) {
            setLiked((Boolean) variable);
        } else if (BR.checked133 == variableId) {
            setFollowing((Boolean) variable);
        } else if (BR.title187 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.badge242 == variableId) {
            setDescription((String) variable);
        } else if (BR.imageUrl244 == variableId) {
            setImageUrl((String) variable);
        } else if (BR.linkUrl == variableId) {
            setLinkUrl((String) variable);
        } else if (BR.count267 == variableId) {
            // The Integer is auto-unboxed to int, so a null variable throws NullPointerException
            // here.
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
