/*
 * Binds a thumbnail row with a label view and a text view. setLabel stores the label, sets bit 0x1
 * and requests a rebind. executeBindings writes the label and the text and, on a full rebind,
 * marks the text view selected. invalidateAll sets 0x4, which both text masks include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ThumbnailTextBinding extends ThumbnailTextBaseBinding{
    // The bound variables that the setters and executeBindings use under these names.
    public String label;
    public String text;
    
    public long mDirtyFlags = -1L;
    
    public final AppCompatTextView labelView;

    /**
     * Only imgThumbnail needs an id slot (3); the container, the text view and the label view
     * carry binding tags at slots 0, 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imgThumbnail, 3);
    }
    
    public ThumbnailTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ThumbnailTextBinding(View root, Object[] vars) {
        super(null, root, (AppCompatImageView) vars[3], 
                         (AppCompatTextView) vars[1]);
        ((ConstraintLayout)vars[0]).setTag(null);
        // The label view is kept in this class rather than passed to the base.
        this.labelView = (AppCompatTextView)vars[2];
        this.labelView.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String str1 = this.label;
        String str2 = this.text;

        // Example: setLabel alone leaves 0x1, which only the 0x5 mask matches, so only the label
        // view changes.
        long flag1 = flags & 5L;
        long flag2 = flags & 6L;


        if (flag1 != 0) {
            TextViewBindingAdapter.setText(this.labelView, str1);
        } 

        // Selected state is set only while 0x4 is pending, that is after invalidateAll, and
        // nothing here clears it.
        if ((flags & 4L) != 0) {
            ViewBindingAdapters.setSelectedState(this.textView, true);
        } 

        if (flag2 != 0) {
            // text has no setter in this class, so bit 0x2 is never set here, and the text is
            // written only on a full rebind.
            TextViewBindingAdapter.setText(this.textView, str2);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }     
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }    

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        } 
    }    
    
    @Override
    public final void setLabel(String value) {
        label = value;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
       // 44 is the field id reported to property-change listeners.
       notifyPropertyChanged(44);
       requestRebind();
    } 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.label44 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
