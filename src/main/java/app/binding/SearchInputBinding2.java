/*
 * Binds the search input box: a clear button, an edit field and a hint text inside a box layout.
 * Most views are found through their binding tags; only the right barrier is mapped by id. Each
 * dirty bit is paired with bit 32, so a full rebind writes every view. On that pass, the clear
 * button is hidden, and the field's hint and text and the hint text are set to null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;

import io.ixteto.th.R;
import io.ixteto.util.customview.constraint.BoxConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class SearchInputBinding2 extends SearchInputBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 0 to 3, the root, hint text, edit field and clear button, come from binding tags. Only
    // the barrier needs its id mapped.
    SearchInputBinding2.VIEW_IDS.put(R.id.barrierRight, 4);
  }

  public long dirtyFlags = -1L;

  public SearchInputBinding2(final View root) {
    // Five slots: four tagged views plus the barrier.
    this(root, mapBindings(null, root, 5, null, SearchInputBinding2.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private SearchInputBinding2(final View root, final Object[] bindings) {
    super((ViewDataBinding) null, root, (AppCompatImageButton) bindings[3], (AppCompatEditText) bindings[2],  (TextView) bindings[1]);
    clearButton.setTag(null);
    searchInput.setTag(null);
    ((BoxConstraintLayout) bindings[0]).setTag(null);
    hintText.setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock keeps any bits set during the pass for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Mask 33 is bit 1 or a full rebind (32). The same pattern holds for 40 (8), 48 (16) and 36
    // (4).
    if ((dirtyFlags & 33L) != 0) {
      ViewBindingAdapters.setVisible(clearButton, Boolean.FALSE);
    }
    if ((dirtyFlags & 40L) != 0) {
      searchInput.setHint(null);
    }
    if ((dirtyFlags & 48L) != 0) {
      // TextViewBindingAdapter leaves the text as it is when the new value is null and the field
      // is already empty.
      TextViewBindingAdapter.setText(searchInput, (String) null);
    }
    if ((dirtyFlags & 36L) != 0) {
      TextViewBindingAdapter.setText(hintText, (String) null);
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
      // Bit 32 is in every mask above, so the constructor's first pass resets all four views.
      dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is reported as accepted, but nothing is stored.
    return true;
  }
}
