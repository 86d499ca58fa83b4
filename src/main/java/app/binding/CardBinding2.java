/*
 * Fills a card layout: an icon loaded from an address with a placeholder, two text labels, and an
 * action button whose visibility adapter receives false on a full rebind. The three setters each
 * store a value, set one bit and request a rebind, and executeBindings applies only the views
 * whose bits are set. The bits are 1 for the description, 2 for the image address, 4 for the
 * second label's text and 8 for a full invalidate.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import image.TextBinder;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import util.ResultKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardBinding2 extends ActionButtonsBinding {
    public long dirtyFlags = -1L;

    public CardBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, null));
    }

    private CardBinding2(View root, Object[] bindings) {
        super(null, root,
                (MaterialButton) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);

        actionButton.setTag(null);
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full pass because every mask in executeBindings (9, 10,
            // 12 and 8) includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        CharSequence descriptionValue = descriptionText;
        String subtitleValue = subtitleText;
        String titleValue = titleText;

        boolean bDesc = (flags & 9L) != 0L;
        boolean bTitle = (flags & 10L) != 0L;
        boolean bSubtitle = (flags & 12L) != 0L;

        // Only a full invalidate hands false to the button's visibility adapter, since no setter
        // here sets bit 8 on its own.
        if ((flags & 8L) != 0) {
            ViewBindingAdapters.bindVisible(actionButton, false);
        }
        if (bTitle) {
            // The address set through setThumbnail is kept in titleText and loaded into iconView.
            // The placeholder drawable bg_feed_placeholder is resolved from iconView's context.
            TextBinder.loadImage(iconView, titleValue, ResultKt.getDrawable(iconView.getContext(), R.drawable.bg_feed_placeholder));
        }
        if (bDesc) {
            TextViewBindingAdapter.setText(firstLabel, descriptionValue);
        }
        if (bSubtitle) {
            TextViewBindingAdapter.setText(secondLabel, subtitleValue);
        }
    }

    @Override
    public void setDescription(CharSequence cond) {
        this.descriptionText = cond;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setTitle(String cond) {
        // The value passed here is kept in subtitleText and shown in secondLabel under bit 4.
        this.subtitleText = cond;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setThumbnail(String url) {
        // Unlike the other setters, this one sends no property-change notification, and
        // setVariable has no branch for it, so it has to be called on the binding itself.
        this.titleText = url;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.description24 == variableId) {
            setDescription((CharSequence) variable);
        } else if (BR.title187 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
