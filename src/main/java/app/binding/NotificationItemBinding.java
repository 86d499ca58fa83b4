/*
 * Binds a notification row whose views are passed in by the caller instead of being looked up from
 * a root. The button, two image views, a layout and a text view all go straight to the base. No
 * variables are bound, and because the constructor never calls invalidateAll, hasPendingBindings
 * stays false until invalidateAll sets dirtyFlags to 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class NotificationItemBinding extends NotificationBaseBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivBlurThumbnails, 1);
        viewIdIndex.put(R.id.ivIcon, 2);
        viewIdIndex.put(R.id.tvTitle, 3);
        viewIdIndex.put(R.id.tvMessage, 4);
        viewIdIndex.put(R.id.btnWatch, 5);
        viewIdIndex.put(R.id.tvSetting, 6);
        viewIdIndex.put(R.id.ivNext, 7);
    }

    /**
     * Starts at the default 0, unlike the bindings above that start at -1.
     */
    public long dirtyFlags;

    public NotificationItemBinding(Object bindingComponent, View root, MaterialButton button, ImageView imageView,
                                   AppCompatImageView imageView2, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, root, button, imageView, imageView2, constraintLayout, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
