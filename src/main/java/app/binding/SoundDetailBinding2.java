/*
 * Binds a sound detail layout from four values: a Sound fills the two images, the title and artist
 * text, a duration label and the range slider's visibility; a position int fills the other
 * duration label; an adapter goes into the RecyclerView; a favorite Boolean enables the stroke
 * slider. Each setter stores its value, sets its own dirty bit (position 0x1, adapter 0x4,
 * favorite 0x8), notifies a property id and requests a rebind. 0x2 covers the sound and 0x10 a
 * full rebind. executeBindings runs only the updates whose bits are set, adding 0x20 or 0x40
 * during the pass to record whether a sound is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import imageloading.TextBinder;
import io.ixteto.core.data.model.Sound;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.slider.SliderRangeView;
import io.ixteto.util.customview.slider.SliderStrokeView;
import textadapters.TextBindingAdapters;
import viewadapters.ViewBindingAdapters;
import viewutil.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SoundDetailBinding2 extends SoundDetailBinding {

    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.guidelineTop, 10);
        viewIdIndex.put(R.id.btnCancel, 11);
        viewIdIndex.put(R.id.tvDone, 12);
        viewIdIndex.put(R.id.guidelineTitle, 13);
        viewIdIndex.put(R.id.guidelineThumbTop, 14);
        viewIdIndex.put(R.id.guidelineThumbBottom, 15);
        viewIdIndex.put(R.id.guidelineSlider, 16);
        viewIdIndex.put(R.id.guidelineBottom, 17);
    }

    public SoundDetailBinding2(View root) {
        // 18 slots: 0 is the root, 1 to 9 are views found by their layout tags, and 10 to 17 come
        // from viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewIdIndex));
    }

    // Views are mapped once and handed over here
    private SoundDetailBinding2(View root, Object[] bindings) {
        // Argument order differs from slot order; for example the cancel button comes from id slot
        // 11 while the image view is tagged slot 1.
        super(null, root,
            ((AppCompatImageButton) bindings[11]),
            ((AppCompatTextView) bindings[6]),
            ((CustomShapeableImageView) bindings[4]),
            ((AppCompatImageView) bindings[1]),
            ((RecyclerView) bindings[8]),
            ((SliderRangeView) bindings[7]),
            ((AppCompatTextView) bindings[5]),
            ((AppCompatTextView) bindings[3]),
            ((AppCompatTextView) bindings[12]),
            ((AppCompatTextView) bindings[2]),
            ((SliderStrokeView) bindings[9]));
        dirtyFlags = -1L;
        // Clears the tags used to find the nine tagged views, slots 1 to 9.
        this.maxLabel.setTag(null);
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.listView.setTag(null);
        this.rangeSlider.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.titleView.setTag(null);
        this.strokeSlider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update block in executeBindings tests a mask that includes 0x10 (0x12
                // sound, 0x14 adapter, 0x11 position, 0x18 favorite), so invalidateAll refreshes
                // all of them.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshot every variable once so the whole pass uses one consistent set of values even if
        // a setter runs meanwhile.
        int position = this.position;
        Sound sound = this.sound;
        Adapter adapter_ = this.adapter;
        Boolean favorite_ = this.favorite;
        // Defaults for the no-sound case: zero time, null strings and a hidden range slider.
        int sound_runningTime = 0;
        int sound_runningTimeSoundTvBindingAdapterInt0 = 0;
        boolean favorite_s3 = false;
        String sound_thumbnailUrl = null;
        String sound_title = null;
        String sound_artist = null;
        boolean sound_id0 = false;
        boolean sound_idNotZero = false;
        if ((dirtyFlags & 0x12L) != 0) {



                if (sound != null) {
                    // read sound.runningTime
                    sound_runningTime = sound.getRunningTime();
                    // read sound.title
                    sound_title = sound.getTitle();
                    // read sound.artist
                    sound_artist = sound.getArtist();
                    // read sound.thumbnailUrl
                    sound_thumbnailUrl = sound.getThumbnailUrl();
                }
                // Running time is multiplied by 1000 before setDuration; for example 90 becomes
                // 90000, and with no sound it stays 0.
                sound_runningTimeSoundTvBindingAdapterInt0 = sound_runningTime*1000;


            // Records only whether a sound is bound; it then picks which of the two extra bits is
            // set.
            sound_id0 = sound!= null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (sound_id0) {
                        // 0x40 lets the id check below run only when a sound exists.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(favorite)
            favorite_s3 = ViewDataBinding.safeUnbox(favorite_);
        }
        // the id is only read when a sound is bound
        if ((dirtyFlags & 0x40L) != 0) {
            sound_idNotZero = sound != null && sound.getId() != 0;
        }
        // Parses as ((dirty & 0x12) != 0 && sound present) ? idNotZero : false, so the slider
        // shows only when this pass covers the sound and its id is non-zero; a sound with id 0
        // hides it.
        boolean rangeSliderVisible = (dirtyFlags & 0x12L) != 0 && sound_id0 ? sound_idNotZero : false;
        if ((dirtyFlags & 0x12L) != 0) {

                TextBindingAdapters.setDuration(this.maxLabel, sound_runningTimeSoundTvBindingAdapterInt0);

                // Both images use the same thumbnail URL: the cover falls back to a placeholder
                // drawable, while the icon gets a background drawable, the value 25, a black_40
                // color and TRUE.
                TextBinder.loadImage(this.coverImage, sound_thumbnailUrl, ViewUtils.getDrawable(this.coverImage.getContext(), R.drawable.ic_sound_placeholder));
                TextBinder.loadImageWithOverlay(this.iconImage, sound_thumbnailUrl, ViewUtils.getDrawable(this.iconImage.getContext(), R.drawable.bg_music_detail), 25, ViewDataBinding.getColorFromResource(this.iconImage, R.color.black_40), Boolean.TRUE);

                ViewBindingAdapters.setVisible(this.rangeSlider, rangeSliderVisible);

                // Artist goes to endLabel and title to titleView; both are null when no sound is
                // bound.
                TextViewBindingAdapter.setText(this.endLabel, sound_artist);

                TextViewBindingAdapter.setText(this.titleView, sound_title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Runs on 0x4 from setListAdapter or on a full rebind.
                this.listView.setAdapter(adapter_);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // Position is passed unchanged, unlike the running time, which is multiplied by
                // 1000.
                TextBindingAdapters.setDuration(this.startLabel, position);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Only the full-rebind bit sets this, so the selected state is applied on each
                // invalidateAll, not on every variable change.
                ViewBindingAdapters.setSelected(this.titleView, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null or false favorite disables the stroke slider.
                ViewBindingAdapters.setEnabled(this.strokeSlider, favorite_s3);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListAdapter(Adapter ListAdapter) {
        // The field is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.adapter = ListAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the BR id; an unknown id returns false so the caller knows the variable
        // was not taken.
        if (BR.adapter == variableId) {
            setListAdapter((Adapter) variable);
        } else if (BR.favorite115 == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.progress206 == variableId) {
            // Unboxed into setPosition's int parameter, so a null value throws here.
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
