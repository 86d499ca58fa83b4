/*
 * Binds a layout that holds one fragment container and has no variables. The constructor maps the
 * container, and a binding pass only clears the dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class VideoListBinding extends VideoListBindingBase {

    public long mDirtyFlags = -1L;

    public VideoListBinding(@NonNull View root) {
        super(null, root, (FragmentContainerView) mapBindings(null, root, 1, null, null)[0]);
        // The container's binding tag is replaced by the string "videoList" rather than cleared,
        // so code reading the view's tag gets that string.
        fragmentContainer.setTag("videoList");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Bit 1 is the only flag, and it keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }
}
