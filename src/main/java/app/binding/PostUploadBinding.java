/*
 * Binds an upload screen: an input hint, two labels, two switches, a list adapter, and an adapter
 * passed down to an included media card binding. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies property observers and requests a rebind. executeBindings takes and clears
 * the bits, updates only the matching views, then runs the included binding so both are current
 * after one pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the
 * included binding, so the pair acts as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import compound.CompoundButtonAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import app.ui.thumbnail.ListItemState;

public final class PostUploadBinding
        extends ChatScreenBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatEditText editText;
    public final MotionLayout parentLayout;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchOnline;
    public final SwitchCompat switchStartComments;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvUnread;
    public final MediaCardBinding mMedia;
    // The bound variables that the setters and executeBindings use under these names.
    public String mFirstLabel;
    public CharSequence mHint;
    public Adapter mItem;
    public Adapter mRightLayoutManager;
    public String mSecondLabel;

    /**
     * Twenty-one slots; slot 7 is filled by the included layout view_ve_select_thumbnail, which
     * mapBindings turns into a binding rather than a plain view.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 a change from the included binding, 0x2 hint, 0x4 second label, 0x8 set by
     * setOnline, 0x10 set by setItem, 0x20 list adapter, 0x40 set by setMuted, 0x80 first label,
     * 0x100 everything.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayouts = { "view_ve_select_thumbnail" };
        PostUploadBinding.sIncludes.setIncludes(0, includedLayouts, new
                int[] { 7 }, new
                int[] { R.layout.view_ve_select_thumbnail });
        sViewsWithIds = new SparseIntArray();
        PostUploadBinding.sViewsWithIds.put(R.id.toolbar, 8);
        PostUploadBinding.sViewsWithIds.put(R.id.rlToolbar, 9);
        PostUploadBinding.sViewsWithIds.put(R.id.btnBack, 10);
        PostUploadBinding.sViewsWithIds.put(R.id.tvTitle, 11);
        PostUploadBinding.sViewsWithIds.put(R.id.line, 12);
        PostUploadBinding.sViewsWithIds.put(R.id.tvTagTitle, 13);
        PostUploadBinding.sViewsWithIds.put(R.id.tvWhoSeeTitle, 14);
        PostUploadBinding.sViewsWithIds.put(R.id.tvAllowReply, 15);
        PostUploadBinding.sViewsWithIds.put(R.id.tvAllowDownload, 16);
        PostUploadBinding.sViewsWithIds.put(R.id.btnUpload, 17);
        PostUploadBinding.sViewsWithIds.put(R.id.dimView, 18);
        PostUploadBinding.sViewsWithIds.put(R.id.ivPreview, 19);
        PostUploadBinding.sViewsWithIds.put(R.id.tvSelectThumbnail, 20);
    }

    /** Public, so that the upload screen's collectors, which set a label and its dirty bit, can ask for the rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    public PostUploadBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 21, sIncludes, sViewsWithIds));
    }

    private PostUploadBinding(final View view, final Object[] bindings) {
        super(null, view, (AppCompatImageButton) bindings[10], (MaterialButton) bindings[17], (View) bindings[18],
                (AppCompatEditText) bindings[1], (CustomShapeableImageView) bindings[19], (MotionLayout) bindings[0],
                (RecyclerView) bindings[6], (SwitchCompat) bindings[5], (SwitchCompat) bindings[4],
                (TextView) bindings[20], (AppCompatTextView) bindings[2], (TextView) bindings[13],
                (TextView) bindings[11], (AppCompatTextView) bindings[3], (TextView) bindings[14],
                (MediaCardBinding) bindings[7]);
        this.editText = inputField;
        this.parentLayout = motionLayout;
        this.recyclerView = messageList;
        this.switchOnline = secondSwitch;
        this.switchStartComments = firstSwitch;
        this.tvStatus = statusText;
        this.tvUnread = badgeText;
        this.mMedia = mediaBinding;
        this.editText.setTag((Object) null);
        this.parentLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.switchOnline.setTag((Object) null);
        this.switchStartComments.setTag((Object) null);
        this.tvStatus.setTag((Object) null);
        this.tvUnread.setTag((Object) null);
        {
            // Registers the included binding with this one, so its rebind requests are handled
            // through this binding.
            final ViewDataBinding mMedia2 = this.mMedia;
            if (mMedia2 != null) {
                setContainedBinding(mMedia2);
            }
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask executeBindings tests, so one full pass refreshes all views;
            // the included binding is invalidated as well because it keeps its own flags.
            this.mDirtyFlags = 256L;
        }
        this.mMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for a settled
        // screen also waits for the media card.
        if (this.mMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is handled: a change from that source with fieldId 0 sets bit 0x1 and
        // returns true, and every other case returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                boolean changed = false;
                final MediaCardBinding mediaCardBinding = (MediaCardBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        this.mMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setOnline(final Boolean muted) {
        // The parameter named muted is stored in online and sets bit 0x8, which executeBindings
        // applies to switchOnline.
        this.online = muted;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setMuted(final Boolean online) {
        // The value goes into muted under bit 0x40, which executeBindings applies to
        // switchStartComments.
        this.muted = online;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setItem(final ListItemState rightLayoutManager) {
        // The item is kept as the adapter the media card receives; bit 0x10 makes executeBindings
        // pass it to mMedia.setLayoutManager.
        this.mRightLayoutManager = rightLayoutManager;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(252);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter racing with this pass sets
            // its bit for the next pass rather than having it cleared unseen.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence mHint = this.mHint;
        String mSecondLabel = this.mSecondLabel;
        Boolean mMuted = this.online;
        Adapter mRightLayoutManager = this.mRightLayoutManager;
        Adapter mItem = this.mItem;
        Boolean mOnline = this.muted;
        String mFirstLabel = this.mFirstLabel;
        // Each mask pairs one value's bit with 0x100; setOnline(true) alone leaves flags 0x8, so
        // only mutedChanged is nonzero and only switchOnline is touched.
        long hintChanged = 0x102L & mDirtyFlags;
        long secondLabelChanged = 0x104L & mDirtyFlags;
        long mutedChanged = 0x108L & mDirtyFlags;
        boolean online = false;
        // safeUnbox turns a null Boolean into false, so a switch whose value was never set is
        // unchecked on the first full pass.
        boolean muted = mutedChanged != 0L ? ViewDataBinding.safeUnbox(mMuted) : false;
        long rightLayoutManagerChanged = mDirtyFlags & 0x110L;
        long itemChanged = mDirtyFlags & 0x120L;
        long onlineChanged = mDirtyFlags & 0x140L;
        if (onlineChanged != 0L) {
            online = ViewDataBinding.safeUnbox(mOnline);
        }
        long firstLabelChanged = mDirtyFlags & 0x180L;
        if (hintChanged != 0L) {
            TextViewBindingAdapter.setText(this.editText, mHint);
        }
        if (itemChanged != 0L) {
            this.recyclerView.setAdapter(mItem);
        }
        if (mutedChanged != 0L) {
            CompoundButtonAdapters.setChecked(this.switchOnline, muted);
        }
        if (onlineChanged != 0L) {
            CompoundButtonAdapters.setChecked(this.switchStartComments, online);
        }
        if (firstLabelChanged != 0L) {
            TextViewBindingAdapter.setText(this.tvStatus, mFirstLabel);
        }
        if (secondLabelChanged != 0L) {
            TextViewBindingAdapter.setText(this.tvUnread, mSecondLabel);
        }
        if (rightLayoutManagerChanged != 0L) {
            // Runs before executeBindingsOn below, so the included binding sees the new adapter in
            // this same pass.
            this.mMedia.setLayoutManager(mRightLayoutManager);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(this.mMedia);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.online goes to setOnline and BR.isSelected goes to setMuted; any other id returns
        // false.
        if (BR.online == variableId) {
            setOnline((Boolean) variable);
        } else if (BR.isSelected == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((ListItemState) variable);
        } else {
            return false;
        }
        return true;
    }
}
