/*
 * Fills a block of three MaterialTextViews and a container view from three strings and a Boolean
 * held in the base. Setters mark bits subtitle 1, description 2, enabled 4 and title 8, then
 * notify and request a rebind. invalidateAll sets bit 16, which every mask in executeBindings
 * contains. Values cross over: description goes to titleText, title to subtitleText and subtitle
 * to footerText.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextInfoBinding2 extends TextInfoBinding {

    public long dirtyFlags = -1;

    public TextInfoBinding2(View view) {
        // mapBindings fills five slots without an id table; slot 0 is the root ConstraintLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private TextInfoBinding2(View view, Object[] objArr) {
        super(null, view, (View) objArr[3], (MaterialTextView) objArr[4], (MaterialTextView) objArr[1], (MaterialTextView) objArr[2]);
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(260);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        // Copying and zeroing the bits under the lock lets a setter that runs during the writes
        // below mark a bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str5 = this.subtitle;
        String str6 = this.description;
        Boolean bool = this.enabled;
        String str7 = this.title;
        // titleText is shown only when description is non-null. Example: description null gives z
        // false, which hides titleText and sets its text to null. z matters only when mask 18 is
        // dirty, since it is used only then.
        if ((j & 18) == 0 || str6 == null) {
            z = false;
        } else {
            z = true;
        }
        // Container visibility follows enabled, which is passed boxed, so a null reaches
        // setVisible as is.
        if ((j & 20) != 0) {
            ViewBindingAdapters.setVisible(this.container, bool);
        }
        if ((j & 18) != 0) {
            ViewBindingAdapters.setVisible(this.titleText, z);
            TextViewBindingAdapter.setText(this.titleText, str6);
        }
        if ((j & 24) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str7);
        }
        if ((j & 17) != 0) {
            TextViewBindingAdapter.setText(this.footerText, str5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setDescription(String str) {
        this.description = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(234);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(247);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the four ids stores one value through its setter; any other id returns false.
        if (BR.description49 == variableId) {
            setDescription((String) variable);
        } else if (BR.enabled234 == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.title247 == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle260 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
