/*
 * Binds one text view to a string. The constructor maps the single tagged view, clears its tag and
 * registers this binding on the root view, and executeBindings writes the text when any dirty bit
 * in 0x3 is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding5 extends TextBinding {
  public long dirtyFlags = -1;

  public SingleTextBinding5(View view) {
    super(null, view,
        (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.tvValue.setTag(null);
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
      // 2 & 0x3 is nonzero, so a full invalidation rewrites the text even when it hasn't changed.
      dirtyFlags = 2;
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
    java.lang.String text = this.text;
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the new text equals the text already
      // shown.
      TextViewBindingAdapter.setText(this.tvValue, text);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
