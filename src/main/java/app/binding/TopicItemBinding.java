/*
 * Binds a topic row: an image loaded from the label string, a text showing the integer level, and
 * a text showing the hint. Each setter stores its value, sets one dirty bit (level 2, label 4,
 * hint 8) and requests a rebind, while invalidateAll sets bit 16. executeBindings snapshots and
 * clears the bits, then updates only the views whose mask the snapshot touches.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import binders.ViewBinders;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TopicItemBinding extends AbstractAvatarBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public int mLevel;
    private String mLabel;

    public long mDirtyFlags = -1L;

    public TopicItemBinding(View rootView) {
        // Four slots: 0 is the root ConstraintLayout, 1 is the image view, and 3 and 2 are the two
        // text views, passed to the base in that order.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, null));
    }

    private TopicItemBinding(View rootView, Object[] binding) {
        super(null, rootView, (CustomShapeableImageView) binding[1], (TextView) binding[3], (TextView) binding[2]);
        avatarView.setTag(null);
        ((ConstraintLayout) binding[0]).setTag(null);
        nameView.setTag(null);
        nicknameView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String androidxDatabindingViewDataBindingSafeUnboxText = this.mLabel;
        final int androidxDatabindingViewDataBindingSafeUnboxLevel = this.mLevel;
        final String androidxDatabindingViewDataBindingSafeUnboxHint = this.hint;
        // Mask 21 is bits 1, 4 and 16, so a new label or a full rebind reloads the image from
        // mLabel, with the ic_hashtag_16 drawable passed alongside. For example, calling setLabel
        // and then setLevel before a pass gives flags 6: 6 & 21 = 4 reloads the image, 6 & 18 = 2
        // rewrites the level text, and 6 & 24 = 0 leaves the hint text alone.
        if ((dirtyFlags & 21L) != 0) ViewBinders.loadImage(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxText, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_hashtag_16), null);
        // Mask 18 is bit 2 from setLevel plus the full-rebind bit 16.
        if ((dirtyFlags & 18L) != 0) {
            ViewBinders.setIntText(this.nameView, androidxDatabindingViewDataBindingSafeUnboxLevel);
        }
        // Mask 24 is bits 8 and 16: a new hint or a full rebind.
        if ((dirtyFlags & 24L) != 0) {
            ViewBindingAdapters.bindText(this.nicknameView, androidxDatabindingViewDataBindingSafeUnboxHint);
            TextViewBindingAdapter.setText(this.nicknameView, androidxDatabindingViewDataBindingSafeUnboxHint);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        return false;
    }

    @Override
    public final void setLevel(final int level) {
        this.mLevel = level;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setLabel(final String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setHint(final String hint) {
        // Unlike setLevel and setLabel, this setter sends no property change, and setVariable has
        // no branch for it, so the hint changes only through this call.
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.iconRes == variableId) {
            // A null value fails when it is unboxed to int and throws NullPointerException; a
            // value that is not an Integer throws ClassCastException.
            setLevel((Integer) variable);
        } else if (BR.label77 == variableId) {
            setLabel((String) variable);
        } else {
            // Any other id is refused with false and changes nothing.
            return false;
        }
        return true;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
