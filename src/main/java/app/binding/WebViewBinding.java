/*
 * Binds a web view screen: a ConstraintLayout root holding a title text view, a WebView, a back
 * image and a circular progress indicator, with the title string as its only bound value. The
 * constructor maps five views, tags the root and schedules a rebind with bit 0x2. executeBindings
 * swaps the flags out under the lock and, when bit 0x1 or 0x2 is set, applies the title through
 * two adapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.th.R;
import viewadapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebViewBinding extends WebViewBindingBase {
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.String title;

    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.webView, 2);
        viewIdIndex.put(R.id.btnBack, 3);
        viewIdIndex.put(R.id.circularProgress, 4);
    }

    public WebViewBinding(View root) {
        // Five slots: 0 is the root, 1 is the title view found by its layout tag, and 2 to 4 come
        // from viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }

    // Views are mapped once and handed over here
    private WebViewBinding(View root, Object[] bindings) {
        super(null, root,
            ((AppCompatImageView) bindings[3]),
            ((CircularProgressIndicator) bindings[4]),
            ((AppCompatTextView) bindings[1]),
            ((WebView) bindings[2]));
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that placed the title view at slot 1.
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No method here sets bit 0x1, so assigning title alone schedules nothing; it is
                // applied on the next pass that invalidateAll starts.
                dirtyFlags = 0x2L;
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
        // Read once so both calls below get the same string, which is null if none was assigned.
        java.lang.String title_ = title;
        if ((dirtyFlags & 0x3L) != 0) {

                // bindTitle runs before setText, and both receive the same value for the same
                // view.
                ViewBindingAdapters.bindTitle(this.titleView, title_);

                TextViewBindingAdapter.setText(this.titleView, title_);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
