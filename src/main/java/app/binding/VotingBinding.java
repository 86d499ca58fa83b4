/*
 * Binds a voting row with an action button, an icon, two texts and a loading indicator to three
 * values held in the base class: description, subtitle and title. Setters mark bits in dirtyFlags
 * and request a rebind, and executeBindings takes a snapshot of the bits and updates only the
 * affected views. The description goes to titleView and the subtitle to subtitleView. The title is
 * used as the image source loaded into iconView, along with a placeholder drawable. A full refresh
 * also sets the action button inactive.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import adapters.ViewBindingAdapters;
import images.TextBinder;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class VotingBinding extends BaseVotingBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 1 is the description, 2 the subtitle, 4 the title and 8 a full refresh. Each mask
     * below adds bit 8 to one value's bit.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the progress indicator and the voting text need id mappings, to slots 5 and 6.
        sparseIntArray.put(R.id.loadingProgress, 5);
        viewIdMap.put(R.id.tvVoting, 6);
    }

    public VotingBinding(View view) {
        // Seven slots: root, icon, button, two texts, progress indicator and voting text.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private VotingBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        MaterialButton materialButton = (MaterialButton) bindings[2];
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[5];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        AppCompatTextView textView2 = (AppCompatTextView) bindings[4];
        AppCompatTextView votingTextView = (AppCompatTextView) bindings[6];
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        CharSequence description;
        String subTitle;
        String title;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        description = this.description;
        subTitle = this.subtitle;
        title = this.title;

        // Example: after setSubtitle alone, flags is 2. Only subtitleFlags is non-zero (2 & 10 =
        // 2), so only the subtitle text is set.
        long descriptionFlags = 9L & flags;
        long subtitleFlags = 10L & flags;
        long titleFlags = 12L & flags;

        // The button's active state is reset only on a full refresh, never on a value change.
        if ((flags & 8L) != 0) {
            ViewBindingAdapters.setActive(this.actionButton, false);
        }
        if (titleFlags != 0) {
            AppCompatImageView imageView = this.iconView;
            // The title value is the image source, and the feed placeholder drawable is passed
            // along to loadImage.
            TextBinder.loadImage(imageView, title, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_feed_placeholder));
        }
        if (descriptionFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside all three masks, so a full refresh updates every bound view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public void setDescription(CharSequence charSequence) {
        this.description = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces property id 24 for the description, the same number as BR.description24 in
        // setVariable.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted, and BR.title187 sets the subtitle through setSubtitle. Any other
        // id returns false.
        if (BR.description24 == variableId) {
            setDescription((CharSequence) variable);
        } else if (BR.title187 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
