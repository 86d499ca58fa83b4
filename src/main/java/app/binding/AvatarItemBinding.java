/*
 * Binds an avatar image and two text views from three variables through the data binding
 * framework. Each setter stores its value, sets one bit in dirtyFlags under the instance lock,
 * notifies the property and requests a rebind. executeBindings later takes and clears the flags
 * and updates only the views whose bits are set. Bit 1 covers descriptionText, bit 2 imageUrl and
 * bit 4 title, while bit 8 is the full refresh that invalidateAll sets and every mask includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import images.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import texts.TextBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AvatarItemBinding extends AvatarBaseBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public String imageUrl;
    public String title;

    /**
     * Gives the imgAvatar id slot 4 of the bindings array, so mapBindings finds that view by id
     * rather than by a binding tag.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.imgAvatar, 4);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public AvatarItemBinding(View root) {
        // Five slots: 0 is the root layout, 1 to 3 are tagged views handed to the base, and 4 is
        // imgAvatar found through SPARSE_VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, SPARSE_VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private AvatarItemBinding(View root, Object[] bindings) {
        super((Object) null, root, (CustomShapeableImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        CustomShapeableImageView imgAvatar = (CustomShapeableImageView) bindings[4];
        // The views were located through their tags during mapping, so the tags are cleared once
        // the views are held.
        this.avatarView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.phoneView.setTag((Object) null);
        // Stores this binding on the root under the dataBinding id so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first executeBindings applies all three variables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence description = this.descriptionText;
        String imageUrl = this.imageUrl;
        String title = this.title;
        // Example: after only setPhone the flags are 4, so 9 & 4 and 10 & 4 are 0 while 12 & 4 is
        // 4, and only phoneView is updated.
        long descriptionFlags = 9 & dirtyFlags2;
        long dirtyFlags3 = 12 & dirtyFlags2;
        if ((dirtyFlags2 & 10) != 0) {
            // Loads imageUrl into avatarView with bg_feed_placeholder as the placeholder.
            ImageLoader.loadImage(this.avatarView, io.ixteto.th.R.drawable.bg_feed_placeholder, this.avatarView, imageUrl);
        }
        if (descriptionFlags != 0) {
            TextViewBindingAdapter.setText(this.nameView, description);
        }
        if (dirtyFlags3 != 0) {
            TextBindingAdapters.bindText(this.phoneView, title);
        }
    }

    @Override
    public final void setName(String phone) {
        this.imageUrl = phone;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The number passed identifies the property to any listener, and the same is true in
        // setPhone.
        notifyPropertyChanged(202);
        requestRebind();
    }

    @Override
    public final void setPhone(String phone) {
        this.title = phone;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(208);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.coverImage == variableId) {
            setName((String) variable);
        } else if (BR.caption208 == variableId) {
            setPhone((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
