/*
 * Binds the history list layout, a swipe-refresh layout holding a list and a "none" text, by
 * finding those views once and passing them to ListWithEmptyBaseBinding. The layout binds no
 * expressions, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;

public final class HistoryListBinding extends ListWithEmptyBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 0 is the root SwipeRefreshLayout, which is found through its binding tag rather than
    // through this map.
    HistoryListBinding.VIEW_IDS.put(R.id.textNone,1);
    HistoryListBinding.VIEW_IDS.put(R.id.rcvHistory,2);
  }

  public long dirtyFlags = -1L;

  public HistoryListBinding(final View root) {
    // Three slots: the root plus the two mapped ids.
    this(root, mapBindings(null, root, 3, null, HistoryListBinding.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private HistoryListBinding(final View root, final Object[] bindings) {
    super((ViewDataBinding) null, root,(RecyclerView) bindings[2],(SwipeRefreshLayout) bindings[0],(MaterialTextView) bindings[1]);
    // refreshLayout is the root from slot 0, so clearing its tag removes the layout's binding
    // marker.
    refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to write into the views; clearing the flag is enough for
      // hasPendingBindings to return false.
      dirtyFlags = 0;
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
      dirtyFlags = 1;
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
    // Every id is reported as accepted, although nothing is stored.
    return true;
  }
}
