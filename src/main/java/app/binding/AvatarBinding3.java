package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

/**
 * Binds a single image view; it has no bound variables, so the only dirty state is the initial
 * full rebind.
 */
public final class AvatarBinding3 extends ImageBinding {

    public long dirtyFlags = -1;

    public AvatarBinding3(View root) {
        super(null, root, (AppCompatImageView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        ivImage.setTag(null);
        root.setTag(R.ViewId.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it then calling p() requests one pass of b().
            dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int index, int fieldId, Object boundObj) {
        return false;
    }
}
