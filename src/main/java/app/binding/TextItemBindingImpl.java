/*
 * Binds a list item's title and subtitle texts. The constructor maps four slots, one of them an
 * avatar found by its id. Each setter stores a value, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings then writes each text according to its mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBindingImpl extends TwoTextBinding {
  public static final SparseIntArray sparseIdMap = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // imgAvatar is placed by id into slot 3; slots 1 and 2 are the two text views and slot 0 is
    // the root layout.
    sparseIdMap.put(R.id.imgAvatar, 3);
  }

  public TextItemBindingImpl(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, sparseIdMap));
  }

  // Receives the mapped views so they can be handed to the super constructor.
  private TextItemBindingImpl(View view, Object[] bindings) {
    super(null, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    CustomShapeableImageView imgAvatar = (CustomShapeableImageView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks below, so a full invalidation rewrites both title and subtitle.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.CharSequence title = this.title;
    java.lang.String subtitle = this.subtitle;
    // Bit 0x1 reaches only the title write: 0x1 & 0x5 is 1 while 0x1 & 0x6 is 0, so the subtitle
    // is written only on 0x2 or 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The subtitle goes through the project's own bindText adapter rather than
      // TextViewBindingAdapter.
      textadapters.TextBindingAdapters.bindText(this.tvSubtitle, subtitle);
    }
  }

  @Override
  public final void setSubtitle(java.lang.CharSequence subtitle) {
    this.title = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.description24 is accepted; any other id returns false so the caller knows this
    // binding doesn't handle that variable.
    if (BR.description24 == variableId) {
      setSubtitle((java.lang.CharSequence) variable);
    } else {
      return false;
    }
    return true;
  }

    // Variable that the base declares and this layout binds to the title view: the setter
    // keeps its value, marks bit 0x1 dirty and requests a rebind.
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
