/*
 * Binds a progress panel whose look depends on one nullable Boolean, loaded. Dirty bit 1 marks a
 * loaded change and bit 2 a full invalidation; either makes executeBindings choose the pointer and
 * progress drawables and the title's visibility from the unboxed value. The tooltip, horn and
 * point views go to the superclass but are not bound here.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import adapters.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public final class ViewingTimeBinding extends StatusPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.textTooltip, 4);
        sViewsWithIds.put(R.id.viewHorn, 5);
        sViewsWithIds.put(R.id.iconPoint, 6);
    }

    public ViewingTimeBinding(View root) {
        // Seven slots: root 0, progress bar 1, divider 2 and title 3 found by binding tags, then
        // tooltip 4, horn 5 and point icon 6 by id.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ViewingTimeBinding(View view, Object[] objArr) {
        // Argument order differs from slot order: the point icon (slot 6) goes first and the root
        // second.
        super(null, view, (AppCompatImageView) objArr[6], (ConstraintLayout) objArr[0], (View) objArr[2], (ProgressBar) objArr[1], (MaterialTextView) objArr[3], (MaterialTextView) objArr[4], (View) objArr[5]);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            // Snapshot and clear under the lock so a concurrent setLoaded keeps its bit for the
            // next pass.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loaded = this.loaded;
        long loadedDirty = j2 & 3L;
        boolean z;
        Drawable pointerDrawable;
        Drawable loadedCompatDrawable;
        if (loadedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value gets the
            // non-introduction look.
            boolean isLoaded = ViewDataBinding.safeUnbox(loaded);
            if (loadedDirty != 0L) {
                j2 |= isLoaded ? 40L : 20L;
            }
            z = !isLoaded;
            // Each drawable is resolved against its own target view's context.
            pointerDrawable = AppCompatResources.getDrawable(this.dividerView.getContext(),
                    isLoaded ? R.drawable.line_viewing_time_pointer_introduction : R.drawable.line_viewing_time_pointer);
            Context context;
            int resId;
            // Example: setLoaded(true) gives the introduction pointer and progress drawables and z
            // = false; setLoaded(null) or false gives the plain ones and z = true.
            if (isLoaded) {
                context = this.progressBar.getContext();
                resId = R.drawable.drawable_mission_viewing_time_progress_introduction;
            } else {
                context = this.progressBar.getContext();
                resId = R.drawable.drawable_mission_viewing_time_progress;
            }
            loadedCompatDrawable = AppCompatResources.getDrawable(context, resId);
        } else {
            // These defaults are not applied, since the mask check below fails on this path.
            pointerDrawable = null;
            z = false;
            loadedCompatDrawable = null;
        }
        // Same mask as loadedDirty, so the views change only when the drawables above were
        // resolved.
        if ((3L & j2) != 0L) {
            this.dividerView.setBackground(pointerDrawable);
            this.progressBar.setProgressDrawable(loadedCompatDrawable);
            // Passes !isLoaded, so the title's visibility flag is the reverse of loaded.
            ViewBindingAdapters.setVisible(this.titleText, z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override // app.binding.StatusPanelBinding
    public final void setLoaded(Boolean loaded) {
        this.loaded = loaded;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property 117 observers, then schedules the rebind that applies bit 1.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.checked117 is handled; other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (BR.checked117 == variableId) {
            setLoaded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
