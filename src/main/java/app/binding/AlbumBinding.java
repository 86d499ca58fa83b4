/*
 * Binds a row whose root, image, guideline and two text views are found by
 * ViewDataBinding.mapBindings, and copies the two strings held in the base, subtitle and title,
 * into the text views. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits and writes only the views whose bits are set,
 * with bit 4 standing for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AlbumBinding extends BaseLabelBinding {

    /**
     * Maps view ids to slots of the five-slot array that mapBindings fills: imgAlbum goes to 3 and
     * guideline to 4, and slot 0 is the root.
     */
    public static final SparseIntArray includedViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public AlbumBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, includedViewIds));
    }

    private AlbumBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        Guideline guideline = (Guideline) objArr[4];
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 4, which both view masks include, so the first pass fills both
        // text views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Copying and zeroing the bits under the lock lets a setter that runs during the view
        // writes mark its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str2 = this.subtitle;
        String str3 = this.title;
        // Mask 5 is bit 1 (subtitle) or bit 4 (full rebind), so titleView receives the subtitle
        // string.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str3);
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
            this.dirtyFlags = 4;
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
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    static {
        includedViewIds.put(R.id.imgAlbum, 3);
        includedViewIds.put(R.id.guideline, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.iconRes is accepted, and it sets subtitle; any other id returns false.
        if (BR.iconRes == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // The album's name, which subtitleView shows (bit 2): a rebound row shows its new album's name.
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }
}
