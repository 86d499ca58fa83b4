package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import io.ixteto.th.R;

/**
 * Bit 1 is its only flag. b() updates no view.
 */
public final class SingleImageBinding extends ThumbnailBinding {
    public long dirtyFlags = -1L;

    public SingleImageBinding(View root) {
        // l is asked for one slot, and slot 0 is avatarImage itself. No id map is passed.
        super(null, root,
                (AppCompatImageView) l(root, 1, null, null)[0]);

        avatarImage.setTag(null);
        root.setTag(R.ViewId.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int fieldIndex, int fieldId, Object value) {
        return false;
    }

    /**
     * Only clears the pending bits, so one pass leaves h() false.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }


    }

}
