/*
 * Binds a text field inside a ZeroIndicatorTextInputLayout: executeBindings applies the base's
 * hint and text values to the edit text when their dirty bits are set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.ixteto.th.R;
import io.ixteto.util.customview.textinputlayout.ZeroIndicatorTextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextInputBinding extends TextInputBaseBinding{
    // The base's views under the names this binding reads them by.
    public final com.google.android.material.textfield.TextInputEditText editText;
    
    public long mDirtyFlags = -1L;
    
    public TextInputBinding(View root) {
        // Two binding slots: 0 is the input layout and 1 is the edit text.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private TextInputBinding(View root, Object[] vars) {
        super(null, root, (TextInputEditText)vars[1], 
                          (ZeroIndicatorTextInputLayout)vars[0]);
        this.editText = input;
        editText.setTag(null);
        textInputLayout.setTag(null);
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
        CharSequence h = this.hint;
        CharSequence s = this.text;
        
        // hint uses bit 0x1 and text uses 0x2, but neither has a setter in this class and
        // setVariable stores nothing. So only invalidateAll's 0x4, which is in both masks, applies
        // them, writing whatever the base fields hold at that rebind.
        long flag1 = flags & 0x5L;
        long flag2 = flags & 0x6L;
        
        if (flag1 != 0) {
            // The hint goes on the edit text itself, not on the surrounding layout.
            editText.setHint(h);
        }
        
        if (flag2 != 0) {
            // The adapter's setText leaves the text untouched when its contents already equal the
            // new value, which keeps the cursor where it is.
            TextViewBindingAdapter.setText(this.editText, s);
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
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
