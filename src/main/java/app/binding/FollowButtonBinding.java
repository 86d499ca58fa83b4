/*
 * Drives a card of avatar, status icon, two labels, a progress indicator and an action button from
 * eight values that executeBindings reads. The setters for bound values store the value, OR in one
 * dirty bit, notify and request a rebind. executeBindings snapshots the bits, derives extra bits
 * for computed choices, then writes only the views whose inputs changed. Bit 256 is the full
 * rebind from invalidateAll. The button's text, tint and active state come from selected and
 * favorite; its visibility comes from muted and loading.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import adapters.ViewBindingAdapters;
import binders.TextBinder;
import formatting.TextBindingAdapters;
import imaging.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FollowButtonBinding extends BaseCardBinding2 {
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean loading;

    // Bits mark which bound values changed since the last executeBindings()
    public long dirtyFlags = -1;

    public FollowButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private FollowButtonBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[5], (CustomShapeableImageView) objArr[1], (AppCompatImageView) objArr[2], (CircularProgressIndicator) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        this.statusIcon.setTag(null);
        this.progressIndicator.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 128 feeds only mask 416, which covers the button's text, tint and active state.
     */
    @Override
    public final void setFavorite(Boolean bool) {
        this.favorite = bool;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean bool) {
        // Bit 16 feeds mask 274 for the button's visibility and mask 272 for the progress
        // indicator.
        this.loading = bool;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(204);
        requestRebind();
    }

    @Override
    public final void setCaption(String str) {
        this.caption = str;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z3;
        boolean s3;
        int i;
        String str;
        // Setter bits are muted 2, subtitle 4, title 8, loading 16, selected 32, caption 64 and
        // favorite 128. label uses bit 1, which no setter here marks. Bits from 512 up are set
        // only within this method.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence str3 = this.label;
        Boolean bool = this.muted;
        String str4 = this.subtitle;
        String str5 = this.title;
        Boolean bool2 = this.loading;
        Boolean bool3 = this.selected;
        String str6 = this.caption;
        Boolean bool4 = this.favorite;
        boolean active = true;
        boolean z4 = false;
        // Mask 274 is muted, loading or a full rebind. z is the negated muted, with null unboxing
        // to false. Bit 65536 records z true and bit 32768 records z false, so loading is read
        // only when muted is false.
        if ((j & 274) != 0) {
            z = !androidx.databinding.ViewDataBinding.safeUnbox(bool);
            if ((j & 274) != 0) {
                j = z ? j | 65536 : j | 32768;
            }
        } else {
            z = false;
        }
        // Mask 416 is selected, favorite or a full rebind. When selected is false, bits 524288 and
        // 2048 ask below for the favorite-based tint and text. When selected is true, the disjoint
        // bits 1048576, 262144 and 4096 are set instead and that block is skipped.
        if ((j & 416) != 0) {
            z3 = androidx.databinding.ViewDataBinding.safeUnbox(bool3);
            if ((j & 416) != 0) {
                j = z3 ? j | 1314816 : j | 657408;
            }
        } else {
            z3 = false;
        }
        boolean z2 = (j & 65536) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(bool2) : false;
        if ((j & 657408) != 0) {
            // Reached only when selected is false. favorite true picks background_color_13 and the
            // private_follow_request string; false picks background_color_14 and follow.
            s3 = androidx.databinding.ViewDataBinding.safeUnbox(bool4);
            if ((j & 524288) != 0) {
                j = s3 ? j | 1024 : j | 512;
            }
            if ((j & 2048) != 0) {
                j = s3 ? j | 16384 : j | 8192;
            }
            i = (j & 524288) != 0 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, s3 ? R.color.background_color_13 : R.color.background_color_14) : 0;
            if ((j & 2048) != 0) {
                str = s3 ? this.actionButton.getResources().getString(R.string.private_follow_request)
                        : this.actionButton.getResources().getString(R.string.follow);
            } else {
                str = null;
            }
        } else {
            s3 = false;
            i = 0;
            str = null;
        }
        // A selected row overrides the text with following_title and the tint with
        // background_color_13, and active ends up as selected or favorite. Example: selected false
        // and favorite true give private_follow_request, background_color_13 and active true.
        if ((j & 416) != 0) {
            if (z3) {
                str = this.actionButton.getResources().getString(R.string.following_title);
            }
            if (!z3) {
                active = s3;
            }
            if (z3) {
                i = androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, R.color.background_color_13);
            }
        } else {
            active = false;
            i = 0;
            str = null;
        }
        // The button is visible only when muted and loading both unbox to false. Example: muted
        // false and loading true leave z2 false and hide it.
        if ((j & 274) != 0 && z) {
            z4 = z2;
        }
        if ((j & 416) != 0) {
            ViewBindingAdapters.setActive(this.actionButton, active);
            TextViewBindingAdapter.setText(this.actionButton, str);
            // setBackgroundTintList exists on View only from API 21, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(i));
            }
        }
        if ((j & 274) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, z4);
        }
        if ((j & 264) != 0) {
            ImageLoader.loadImage(this.coverImage, R.drawable.ic_profile_default, this.coverImage, str5);
        }
        if ((j & 260) != 0) {
            TextBinder.bindIcon(this.statusIcon, str4);
        }
        if ((j & 272) != 0) {
            ViewBindingAdapters.setVisible(this.progressIndicator, bool2);
        }
        if ((j & 257) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, str3);
        }
        if ((j & 320) != 0) {
            TextBindingAdapters.bindText(this.secondaryLabel, str6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 256 alone marks everything dirty, because every view mask in executeBindings includes
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setMuted(Boolean bool) {
        this.muted = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids map by the code, not by their names: avatarUrl sets subtitle, verified sets muted,
        // followVisible sets loading and subtitle204 sets title. label has no id here, and unknown
        // ids return false.
        if (BR.avatarUrl == variableId) {
            setSubtitle((String) variable);
        } else if (BR.verified == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.selected112 == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.enabled113 == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.followVisible == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.subtitle204 == variableId) {
            setTitle((String) variable);
        } else if (BR.caption208 == variableId) {
            setCaption((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }
}
