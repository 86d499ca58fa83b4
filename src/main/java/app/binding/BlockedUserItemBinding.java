/*
 * Binds a row for one blocked user, filling the avatar, name and nickname from the inherited
 * blockUser field. Invalidating raises a bit in dirtyFlags and requestRebind schedules a pass.
 * executeBindings then reads and clears those bits under the lock and pushes the user's values
 * into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.core.data.model.response.BlockUser;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import image.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BlockedUserItemBinding extends BlockedUserBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray blockedIndexMap;

    static {
        blockedIndexMap = new SparseIntArray();
        // The ids listed here fill slots 4 to 6 of the seven-slot view array; the root and the
        // bound views take slots 0 to 3.
        blockedIndexMap.put(R.id.llName, 4);
        blockedIndexMap.put(R.id.btn_unblock, 5);
        blockedIndexMap.put(R.id.barrier_right, 6);
    }

    public BlockedUserItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, blockedIndexMap));
    }

    // Receives the layout's views, indexed as mapped from the root
    private BlockedUserItemBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[5], (CustomShapeableImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);

        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full pass, so it is assigned rather than or-ed, and it covers
            // every mask in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String thumbnailUrl;
        String name;
        String nickname;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockUser user = this.blockUser;
        // Mask 3 covers bit 1 and the full-pass bit 2, so a full pass always reloads the user's
        // values.
        long userChanged = flags & 3;
        if (userChanged != 0 && user != null) {
            thumbnailUrl = user.getThumbnailUrl();
            name = user.getName();
            nickname = user.getNickname();
        } else {
            // A null user clears both texts and passes a null address to the loader, with
            // ic_profile_none given as the placeholder.
            thumbnailUrl = null;
            name = null;
            nickname = null;
        }
        if (userChanged != 0) {
            CustomShapeableImageView imageView = this.avatarImage;
            ImageLoader.load(imageView, R.drawable.ic_profile_none, imageView, thumbnailUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.infoText, nickname);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it; the user is read from the inherited blockUser field,
        // not through setVariable.
        return true;
    }
}
