/*
 * Binds a sound player panel made of two seek bars with percentage labels, and of title, artist
 * and placeholder views whose visibility depends on whether the bound sound is present with a
 * nonzero id. The setters store a value, set one dirty bit and request a rebind. executeBindings
 * takes a snapshot of the bits, works out the texts and the playable state, and writes only the
 * views whose bits are set. A full rebind also marks three text views as selected.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.ViewBindingAdapters;
import io.ixteto.core.data.model.Sound;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SoundPlayerBinding extends SoundPlayerBase {
    // The base's views under the names this binding reads them by.
    public final android.widget.SeekBar progressBar;
    public final android.widget.SeekBar secondaryProgressBar;
    public final android.widget.TextView artistText;
    public final android.widget.TextView progressText;
    public final android.widget.TextView artistLabel;
    public final android.widget.TextView secondaryProgressText;
    public final android.widget.TextView placeholderView;
    public final android.widget.TextView emptyView;
    // The bound sound (its title and artist fill the labels).
    public Sound sound;
    // The bound variables that the setters and executeBindings use under these names.
    public int progress;
    public int secondaryProgress;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDone, 10);
        sViewsWithIds.put(R.id.tvOriginalMusic, 11);
        sViewsWithIds.put(R.id.lottieMusic, 12);
        sViewsWithIds.put(R.id.flAction, 13);
    }

    public SoundPlayerBinding(View root) {
        // Slots 10 to 13 come from the ids above, and slots 0 to 9 come from the layout's binding
        // tags, which the constructor clears.
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private SoundPlayerBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.SeekBar) bindings[8])
                , ((android.widget.SeekBar) bindings[1])
                , ((android.widget.TextView) bindings[7])
                , ((android.widget.TextView) bindings[5])
                , ((android.widget.TextView) bindings[9])
                , ((android.widget.TextView) bindings[10])
                , ((android.widget.TextView) bindings[6])
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.TextView) bindings[4])
                , ((android.widget.TextView) bindings[2])
                );
        // These alias base fields that the super call fills; for example, progressBar is the
        // base's balanceSeekBar and emptyView is its volumeLabel. executeBindings reaches views
        // only through these names and the base's titleText.
        this.progressBar = balanceSeekBar;
        this.secondaryProgressBar = volumeSeekBar;
        this.artistText = tagLabel;
        this.progressText = elapsedLabel;
        this.artistLabel = nameLabel;
        this.secondaryProgressText = balanceLabel;
        this.placeholderView = durationLabel;
        this.emptyView = volumeLabel;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.secondaryProgressBar.setTag(null);
        this.placeholderView.setTag(null);
        this.artistText.setTag(null);
        this.progressText.setTag(null);
        this.artistLabel.setTag(null);
        this.titleText.setTag(null);
        this.emptyView.setTag(null);
        this.secondaryProgressText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit layout: 0x1 is progress, 0x2 the sound, 0x4 secondary progress and 0x8 a
                // full rebind. The masks 0x9, 0xa and 0xc each include 0x8, so a full rebind
                // redraws every part.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }
    @Override
    public final Sound getSound() {
        return sound;
    }

    @Override
    public final void setSound(Sound sound) {
        // Unlike the two int setters, this one notifies no property id: it only sets bit 0x2 and
        // schedules the rebind.
        this.sound = sound;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondaryProgress(int SecondaryProgress) {
        this.secondaryProgress = SecondaryProgress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(191);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = this.progress;
        Sound sound = this.sound;
        int secondaryProgress = this.secondaryProgress;
        // Example: progress 42 gives "42%". Without bit 0x1 or 0x8 the text stays null, but it is
        // then not written either.
        String progressPSign = (dirtyFlags & 0x9L) != 0 ? progress + "%" : null;
        String soundTitle = null;
        String soundArtist = null;
        boolean soundNotNull = false;
        boolean soundNull = false;

        // Title and artist are read only when the sound bit or the full-rebind bit is set and the
        // sound is not null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (sound != null) {
                soundTitle = sound.getTitle();
                soundArtist = sound.getArtist();
            }
            soundNotNull = sound != null;
            soundNull = sound == null;
            // These branch bits feed the id check below: a present sound sets 0x20 and 0x40, and a
            // null sound sets 0x10 and 0x80.
            if((dirtyFlags & 0xaL) != 0) {
                if(soundNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(soundNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        String secondaryProgressPSign = (dirtyFlags & 0xcL) != 0 ? secondaryProgress + "%" : null;
        boolean soundIdZero = false;
        boolean soundIdSet = false;
        // the sound id is only read when a sound is present
        if ((dirtyFlags & 0x60L) != 0) {
            int soundId = 0;
            if (sound != null) {
                soundId = sound.getId();
            }
            // When the sound block above ran for a present sound, both 0x20 and 0x40 are set, so
            // these two lines become plain tests of whether the id is zero.
            soundIdZero = (dirtyFlags & 0x40L) != 0 && soundId == 0;
            soundIdSet = (dirtyFlags & 0x20L) != 0 && soundId != 0;
        }
        boolean soundPlayable = false;
        boolean noPlayableSound = false;
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: a sound with id 7 gives soundPlayable true and noPlayableSound false. Id 0
            // or a null sound gives the reverse, so the placeholder and empty views get visible
            // true and the seek bar gets enabled state false.
            soundPlayable = soundNotNull ? soundIdSet : false;
            noPlayableSound = soundNull ? true : soundIdZero;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setEnabledState(this.progressBar, soundPlayable);
            ViewBindingAdapters.setVisible(this.placeholderView, noPlayableSound);
            ViewBindingAdapters.setVisible(this.artistText, soundPlayable);
            // With a null sound, the artist and title texts are set to null.
            TextViewBindingAdapter.setText(this.artistText, soundArtist);
            ViewBindingAdapters.setVisible(this.artistLabel, soundPlayable);
            ViewBindingAdapters.setVisible(this.titleText, soundPlayable);
            TextViewBindingAdapter.setText(this.titleText, soundTitle);
            ViewBindingAdapters.setVisible(this.emptyView, noPlayableSound);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ProgressBar bar = this.progressBar;
            // The bar is written only when its value differs, so an unchanged value leads to no
            // setProgress call.
            if (progress != bar.getProgress()) {
                bar.setProgress(progress);
            }
            TextViewBindingAdapter.setText(this.progressText, progressPSign);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ProgressBar bar = this.secondaryProgressBar;
            if (secondaryProgress != bar.getProgress()) {
                bar.setProgress(secondaryProgress);
            }
            // The percentage is built the same way, for example 100 gives "100%". The label and
            // the bar share mask 0xc.
            TextViewBindingAdapter.setText(this.secondaryProgressText, secondaryProgressPSign);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 comes from invalidateAll, so the selected state is set on full rebinds and
            // not after each setter.
            ViewBindingAdapters.setSelectedState(this.artistText, true);
            ViewBindingAdapters.setSelectedState(this.titleText, true);
            ViewBindingAdapters.setSelectedState(this.emptyView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.progress43 == variableId) {
            // The Integer cast is unboxed into an int setter, so null throws NullPointerException
            // and a wrong type throws ClassCastException. Unknown ids return false.
            setProgress((Integer) variable);
        } else if (BR.secondaryProgress == variableId) {
            setSecondaryProgress((Integer) variable);
        } else if (BR.sound == variableId) {
            setSound((Sound) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private int mVolumeValue;

    @Override
    public void setVolume(int volume) {
        this.mVolumeValue = volume;
    }

    private int mBalanceValue;

    @Override
    public void setBalance(int balance) {
        this.mBalanceValue = balance;
    }
}
