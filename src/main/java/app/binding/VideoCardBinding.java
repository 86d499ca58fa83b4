/*
 * Data binding for a video card whose only bound variable is a text shown in tvName. The texture
 * view, images, border and follow text are found and passed to the base class but are not updated
 * here. setAvatarUrl stores the value and sets dirty bit 1, and executeBindings writes it when bit
 * 1 or the full-rebind bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoCardBinding extends BaseVideoCardBinding {
    // The base's views under the names this binding reads them by.
    public final TextView tvName;
    public final ConstraintLayout layoutRoot;
    // The bound variables that the setters and executeBindings use under these names.
    public String mAvatarUrl;

    /**
     * Maps the ids of views that have no binding tag to slots 2 through 8. Slot 0 (root layout)
     * and slot 1 (name text) are tagged in the layout and are found without the map.
     */
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        idIndexMap = sparseintarray;
        sparseintarray.put(io.ixteto.th.R.id.cardView, 2);
        sparseintarray.put(io.ixteto.th.R.id.textureView, 3);
        sparseintarray.put(io.ixteto.th.R.id.ivHolder, 4);
        sparseintarray.put(io.ixteto.th.R.id.viewBorder, 5);
        sparseintarray.put(io.ixteto.th.R.id.ivAvatar, 6);
        sparseintarray.put(io.ixteto.th.R.id.ivLevel, 7);
        sparseintarray.put(io.ixteto.th.R.id.tvFollow, 8);
    }

    public VideoCardBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, idIndexMap));
    }

    private VideoCardBinding(View rootView, Object[] mapBindings) {
        // Slot order for the base: avatar 6, holder 4, level 7, root 0, texture 3, follow text 8,
        // text 1, border 5.
        super((Object) null, rootView, (CustomShapeableImageView) mapBindings[6], (ImageView) mapBindings[4], (ImageView) mapBindings[7], (ConstraintLayout) mapBindings[0], (TextureView) mapBindings[3], (TextView) mapBindings[8], (TextView) mapBindings[1], (View) mapBindings[5]);
        // tvName and layoutRoot alias the base's totalTime and controlsLayout, which the super
        // call fills, so these lines must come after it.
        this.tvName = totalTime;
        this.layoutRoot = controlsLayout;
        this.dirtyFlags = -1;
        // the card view is only type-checked, it is not kept by the binding
        CardView cardView = (CardView) mapBindings[2];
        // Only the two tagged views need their binding tags cleared.
        this.layoutRoot.setTag((Object) null);
        this.tvName.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mAvatarUrl = this.mAvatarUrl;
        // Mask 3 is bit 1 or bit 2. Example: setAvatarUrl("x") sets bit 1, and the next pass puts
        // "x" into tvName.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvName, mAvatarUrl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 187 is the BR id that setVariable matches as BR.title187.
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.title187 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            // Any other id returns false, and setVideoUrl is not called from here.
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }
}
