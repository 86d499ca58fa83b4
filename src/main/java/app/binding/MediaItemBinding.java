/*
 * Concrete binding for a media grid item. It maps eight slots, keeps six views under local names,
 * and binds playing, position, muted, favorite, loading, selected and duration to text and
 * visibility. Each bound setter stores its value, ORs in one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, derives combined flags from muted, loading and
 * selected, and updates only the views whose masks hit. Five more setters, for variables of the
 * shared base, only keep their values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;

public final class MediaItemBinding extends MediaItemBindingBase {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageView statusIcon;
    /**
     * This is the base's progressBar from slot 2, not this class's own progressBar field from slot
     * 5. favorite drives its visibility.
     */
    public final ProgressBar favoriteBadge;
    /**
     * positionView (slot 1) shows the position text and takes its visibility from playing.
     */
    public final TextView positionView;
    /**
     * timeView (slot 3) shows the duration and is visible only when muted is not true and selected
     * is true.
     */
    public final TextView timeView;
    // The bound variables that the setters and executeBindings use under these names.
    public Long duration;
    public Boolean favorite;
    public Boolean loading;
    public Boolean playing;
    public Long position;
    public Boolean selected;

    public static final SparseIntArray viewIdIndex;

    /**
     * The dirty bits are: playing 1, position 2, muted 4, favorite 8, loading 16, selected 32,
     * duration 128 and full invalidation 256. Bits 512 to 16384 are added only during
     * executeBindings, from derived flags.
     */
    public long dirtyFlags = -1L;
    /**
     * durationView (slot 4) and progressBar (slot 5) are this class's own views. progressBar hides
     * the base field of the same name.
     */
    public final TextView durationView;
    public final ProgressBar progressBar;

    static {
        viewIdIndex = new SparseIntArray();
        // iv_image is the only view found by id. Slot 7 goes to the base as its second view.
        viewIdIndex.put(R.id.iv_image, 7);
    }

    public MediaItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndex));
    }

    private MediaItemBinding(View root, Object[] bindings) {
        // The slots are 6 status icon, 7 image, 2 favorite badge, 1 position text and 3 time text.
        // Slots 4 and 5 are read further down.
        super(null, root, (AppCompatImageView) bindings[6], (CustomShapeableImageView) bindings[7],
                (ProgressBar) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.statusIcon = avatarView;
        // super is required here because this class's own progressBar field hides the base's and
        // is not yet assigned at this point.
        this.favoriteBadge = super.progressBar;
        this.positionView = nameView;
        this.timeView = bioView;
        statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        durationView = (TextView) bindings[4];
        durationView.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        favoriteBadge.setTag(null);
        positionView.setTag(null);
        timeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is called last, after durationView and progressBar are assigned, because the first
        // rebind touches both.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone suffices, because every mask in executeBindings includes it.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean playing = this.playing;
        Long position = this.position;
        Boolean muted = this.muted;
        Boolean favorite = this.favorite;
        Boolean loading = this.loading;
        Boolean selected = this.selected;
        Long duration = this.duration;
        boolean vis_loading_selected = false;
        boolean selected_noLoading;
        // 292 = 256|32|4. selected_noLoading is !muted, with a null muted counted as false, so the
        // result is true. A true result adds 1024, and false adds 512.
        if ((dirtyFlags & 292L) != 0) {
            selected_noLoading = !androidx.databinding.ViewDataBinding.safeUnbox(muted);
            if ((dirtyFlags & 292L) != 0) {
                if (selected_noLoading) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            selected_noLoading = false;
        }
        boolean loading_selected;
        // 276 = 256|16|4. loading is read with null as false. True adds 4096, and false adds 2048.
        if ((dirtyFlags & 276L) != 0) {
            loading_selected = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 276L) != 0) {
                if (loading_selected) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        } else {
            loading_selected = false;
        }
        boolean noFullLoading;
        // 324 = 256|64|4. The value unboxed is always a null Boolean, so noFullLoading is always
        // true here and always adds 16384.
        if ((dirtyFlags & 324L) != 0) {
            noFullLoading = !androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 324L) != 0) {
                if (noFullLoading) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
        } else {
            noFullLoading = false;
        }
        long timeMillis = 0L;
        // 384 = 256|128. A null duration becomes 0 ms.
        if ((dirtyFlags & 384L) != 0) {
            timeMillis = duration == null ? 0L : duration;
        }
        // 20480 = 16384|4096. When loading is true or the 324 block ran, !muted is read again. A
        // pass started only by bit 16 or 64 skips the 292 block and would otherwise leave
        // selected_noLoading false.
        if ((dirtyFlags & 20480L) != 0) {
            selected_noLoading = !androidx.databinding.ViewDataBinding.safeUnbox(muted);
            if ((dirtyFlags & 292L) != 0) {
                if (selected_noLoading) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        }
        // statusIcon is visible only when loading is true and muted is not true. Loading true with
        // muted false gives true, and loading true with muted true gives false.
        boolean loadingSelected = (dirtyFlags & 276L) != 0 && loading_selected ? selected_noLoading : false;
        // Because noFullLoading is always true, textVisible reduces to !muted whenever mask 324
        // hits.
        boolean textVisible = (dirtyFlags & 324L) != 0 && noFullLoading ? selected_noLoading : false;
        // selected is read only when 1024 was added, that is, when muted is not true.
        boolean selectedState = (dirtyFlags & 1024L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(selected) : false;
        // timeView's visibility is selected when muted is not true, and false otherwise. A null
        // selected counts as false.
        if ((dirtyFlags & 292L) != 0 && selected_noLoading) {
            vis_loading_selected = selectedState;
        }

        if ((dirtyFlags & 276L) != 0) {
            adapters.ViewBindingAdapters.setVisible(statusIcon, loadingSelected);
        }
        if ((dirtyFlags & 324L) != 0) {
            adapters.ViewBindingAdapters.setVisible(durationView, textVisible);
        }
        if ((dirtyFlags & 260L) != 0) {
            // The progress bar receives the raw muted Boolean, unlike the derived flags above,
            // which unbox it first.
            adapters.ViewBindingAdapters.setVisible(progressBar, muted);
        }
        if ((dirtyFlags & 264L) != 0) {
            adapters.ViewBindingAdapters.setVisible(favoriteBadge, favorite);
        }
        if ((dirtyFlags & 258L) != 0) {
            // 258 = 256|2. No setter in this class sets bit 2, so position is written on full
            // invalidation or when bit 2 is dirty.
            formatting.TextBindingAdapters.setPosition(positionView, position);
        }
        if ((dirtyFlags & 257L) != 0) {
            // positionView gets its text under mask 258 and its visibility under mask 257, so each
            // updates on its own bit.
            adapters.ViewBindingAdapters.setVisible(positionView, playing);
        }
        if ((dirtyFlags & 384L) != 0) {
            // The adapter receives the unboxed millis from the 384 block.
            formatting.TextBindingAdapters.setDuration(timeView, timeMillis);
        }
        if ((dirtyFlags & 292L) != 0) {
            adapters.ViewBindingAdapters.setVisible(timeView, vis_loading_selected);
        }
    }

    @Override
    public final void setDuration(Long duration) {
        this.duration = duration;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(254);
        requestRebind();
    }

    @Override
    public final void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 16 is only in mask 276 directly. Through the 4096 flag it also makes the 20480
            // block read muted again.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void setMuted(Boolean muted) {
        this.muted = muted;
        synchronized (this) {
            // Bit 4 is in masks 292, 276, 324 and 260, so a muted change refreshes timeView,
            // statusIcon, durationView and progressBar.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public final void setPlaying(Boolean playing) {
        this.playing = playing;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean select) {
        this.selected = select;
        synchronized (this) {
            // Bit 32 is only in mask 292, which rebinds timeView's visibility.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id calls exactly one setter, and an unknown id returns false. No id here
        // reaches position, blocked, userId, verified, premium or following.
        if (BR.highlighted == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.followVisible == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.favorite124 == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.followed147 == variableId) {
            setPlaying((Boolean) variable);
        } else if (BR.following149 == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.caption254 == variableId) {
            setDuration((Long) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    @Override
    public void setFollowing(Boolean following) {
        this.following = following;
    }
}
