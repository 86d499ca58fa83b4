/*
 * Binds a user row of cover image, icon, two text views, a container and an action button from
 * seven values in the base. Each setter stores a value, ORs in a dirty bit and requests a rebind.
 * executeBindings snapshots the bits, derives extra bits for computed choices, and writes only the
 * views whose masks are dirty, with bit 128 from invalidateAll in every mask. The button is styled
 * from playing and muted, the container is shown from favorite, playing and muted, and the text
 * gravities follow whether subtitle and artist are empty.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import binders.TextBinder;
import imaging.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserItemBinding2 extends BaseFrameBinding {

    // Bits mark which bound values changed since the last executeBindings()
    public long dirtyFlags = -1;

    public UserItemBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private UserItemBinding2(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[6], (FrameLayout) objArr[5], (CustomShapeableImageView) objArr[1], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.coverImage.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFavorite(Boolean bool) {
        this.favorite = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public final void setArtist(String str) {
        this.artist = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(186);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        int i3 = 16;
        boolean z = false;
        boolean z3;
        boolean z5;
        int i2;
        int i4;
        String str4;
        boolean s7;
        // Setter bits are subtitle 1, favorite 2, playing 4, artist 8, title 16, caption 32 and
        // muted 64. Bits from 256 up are derived only within this method.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str5 = this.subtitle;
        Boolean bool = this.favorite;
        Boolean bool2 = this.playing;
        String str6 = this.artist;
        String str7 = this.title;
        String str8 = this.caption;
        Boolean bool3 = this.muted;
        // subtitleView is centred vertically (Gravity.CENTER_VERTICAL, 16) when subtitle is empty,
        // and bottom-aligned (Gravity.BOTTOM, 80) otherwise.
        if ((j & 129) != 0) {
            boolean empty = TextUtils.isEmpty(str5);
            if ((j & 129) != 0) {
                j = empty ? j | 2097152 : j | 1048576;
            }
            i = empty ? 16 : 80;
        } else {
            i = 0;
        }
        // Mask 198 is favorite, playing, muted or a full rebind. Bit 512 records favorite true and
        // bit 256 records favorite false.
        if ((j & 198) != 0) {
            z3 = androidx.databinding.ViewDataBinding.safeUnbox(bool);
            if ((j & 198) != 0) {
                j = z3 ? j | 512 : j | 256;
            }
        } else {
            z3 = false;
        }
        // Mask 196 is playing, muted or a full rebind. playing false sets bits 16777216 and 65536
        // among others, which ask below for the muted-based tint and text.
        if ((j & 196) != 0) {
            z5 = androidx.databinding.ViewDataBinding.safeUnbox(bool2);
            if ((j & 196) != 0) {
                j = z5 ? j | 42074112 : j | 21037056;
            }
        } else {
            z5 = false;
        }
        // titleView is top-aligned (Gravity.TOP, 48) when artist is non-empty, and centred
        // vertically (16) when it is empty.
        if ((j & 136) != 0) {
            boolean z6 = TextUtils.isEmpty(str6);
            if ((j & 136) != 0) {
                j = z6 ? j | 2048 : j | 1024;
            }
            if (!z6) {
                i3 = 48;
            }
        } else {
            i3 = 0;
        }
        // i2 starts as 1 when favorite is false and playing is null; the favorite-true case sets
        // it further down.
        if ((j & 256) != 0 && bool2 == null) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        // Reached only when playing is false. muted true picks background_color_13 and
        // private_follow_request; false picks background_color_14 and follow.
        if ((j & 21037056) != 0) {
            s7 = androidx.databinding.ViewDataBinding.safeUnbox(bool3);
            if ((j & 16777216) != 0) {
                j = s7 ? j | 32768 : j | 16384;
            }
            if ((j & 65536) != 0) {
                j = s7 ? j | 524288 : j | 262144;
            }
            i4 = (j & 16777216) != 0 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, s7 ? R.color.background_color_13 : R.color.background_color_14) : 0;
            if ((j & 65536) != 0) {
                str4 = s7 ? this.actionButton.getResources().getString(R.string.private_follow_request)
                        : this.actionButton.getResources().getString(R.string.follow);
            } else {
                str4 = null;
            }
        } else {
            i4 = 0;
            s7 = false;
            str4 = null;
        }
        if ((j & 198) != 0) {
            if (z3) {
                i2 = 1;
            }
            if ((j & 198) != 0) {
                j = i2 != 0 ? j | 8192 : j | 4096;
            }
        } else {
            i2 = 0;
        }
        // A playing row overrides the text with following_title, the tint with background_color_13
        // and sets the button active, so active ends up as playing or muted. Example: playing
        // false and muted true give private_follow_request, background_color_13 and active true.
        if ((j & 196) != 0) {
            if (z5) {
                str4 = this.actionButton.getResources().getString(R.string.following_title);
            }
            if (z5) {
                s7 = true;
            }
            if (z5) {
                i4 = androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, R.color.background_color_13);
            }
        } else {
            s7 = false;
            i4 = 0;
            str4 = null;
        }
        // The container is shown when favorite is true, playing is null or muted is null; the null
        // checks test the boxed values, not their unboxed form. Example: favorite, playing and
        // muted all false hide it, while the same with muted null shows it, with the button
        // reading follow.
        boolean z1 = (j & 4096) != 0 && bool3 == null;
        if ((j & 198) != 0) {
            z = i2 != 0 ? true : z1;
        }
        if ((j & 196) != 0) {
            ViewBindingAdapters.setActive(this.actionButton, s7);
            TextViewBindingAdapter.setText(this.actionButton, str4);
            // setBackgroundTintList exists on View only from API 21, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(i4));
            }
        }
        if ((j & 198) != 0) {
            ViewBindingAdapters.setShown(this.container, z);
        }
        if ((j & 144) != 0) {
            ImageLoader.loadImage(this.coverImage, R.drawable.ic_profile_default, this.coverImage, str7);
        }
        if ((j & 160) != 0) {
            TextBinder.bindIcon(this.icon, str8);
        }
        // titleView shows subtitle and subtitleView shows artist, each with setTextVisibility on
        // the same string. Each view's gravity is set in the other string's block.
        if ((j & 129) != 0) {
            ViewBindingAdapters.setTextVisibility(this.titleView, str5);
            TextViewBindingAdapter.setText(this.titleView, str5);
            this.subtitleView.setGravity(i);
        }
        if ((j & 136) != 0) {
            this.titleView.setGravity(i3);
            ViewBindingAdapters.setTextVisibility(this.subtitleView, str6);
            TextViewBindingAdapter.setText(this.subtitleView, str6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone marks every view dirty, since each mask in executeBindings includes
            // it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setCaption(String str) {
        this.caption = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setPlaying(Boolean bool) {
        this.playing = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void setMuted(Boolean bool) {
        this.muted = bool;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids map by the code, not by their names: title35 sets caption, selected112 sets playing,
        // enabled113 sets muted, checked133 sets favorite, subtitle185 sets subtitle and
        // subtitle186 sets artist. title has no id and is set only through setTitle.
        if (BR.title35 == variableId) {
            setCaption((String) variable);
        } else if (BR.selected112 == variableId) {
            setPlaying((Boolean) variable);
        } else if (BR.enabled113 == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.checked133 == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.subtitle185 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.subtitle186 == variableId) {
            setArtist((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variable that the base declares for another layout's binding; this layout binds it to the
    // cover image, so the setter marks bit 16 and requests a rebind.
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        requestRebind();
    }
}
