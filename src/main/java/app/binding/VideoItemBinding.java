/*
 * Binds a video card layout. The constructor maps nine slots, hands the views to
 * BaseVideoCardBinding, aliases two of them as textView and clRoot, and invalidates. The only
 * bound value is the string stored by setAvatarUrl, which executeBindings writes as the text of
 * the slot-1 text view. setVideoUrl, and setVariable with BR.title187, both route into
 * setAvatarUrl.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoItemBinding extends BaseVideoCardBinding {
    // The base's views under the names this binding reads them by.
    public final TextView textView;
    public final ConstraintLayout clRoot;
    // The bound variables that the setters and executeBindings use under these names.
    public String avatarUrl;

    /**
     * Slots 2 to 8 are found by id. Slot 0 is the ConstraintLayout and slot 1 is the text view
     * that receives the bound string.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cardView, 2);
        viewIdMap.put(R.id.textureView, 3);
        viewIdMap.put(R.id.ivHolder, 4);
        viewIdMap.put(R.id.viewBorder, 5);
        viewIdMap.put(R.id.ivAvatar, 6);
        viewIdMap.put(R.id.ivLevel, 7);
        viewIdMap.put(R.id.tvFollow, 8);
    }
    public long dirtyFlags = -1;

    public VideoItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
    }

    private VideoItemBinding(View root, Object[] bindings) {
        super(null, root, (CustomShapeableImageView) bindings[6],
            (ImageView) bindings[4],
            (ImageView) bindings[7],
            (ConstraintLayout) bindings[0],
            (TextureView) bindings[3], (TextView) bindings[8],
            (TextView) bindings[1], (View) bindings[5]
        );
        // These aliases read the base's fields, so they follow super and must come before the
        // setTag calls that use them.
        this.textView = totalTime;
        this.clRoot = controlsLayout;
        clRoot.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarUrl = this.avatarUrl;
        // setAvatarUrl sets bit 0b1 and invalidateAll sets 0b10, so the text is written on the
        // first pass and after each new value. A null value is passed straight to
        // TextViewBindingAdapter.
        if ((dirtyFlags & 0b11) != 0) {
            TextViewBindingAdapter.setText(textView, avatarUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        // The field is stored before the dirty bit, the notification and the scheduled rebind, so
        // the rebind reads the new value.
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.title187 is handled. Any other id returns false and the value is dropped.
        if (BR.title187 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // The creator card's holder (CreatorViewHolder) hands the nickname in under this name: it is the
    // layout's one text, so it goes where setAvatarUrl puts it.
    @Override
    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
        setAvatarUrl(videoUrl);
    }
}
