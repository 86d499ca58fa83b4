/*
 * Binds a list screen whose only bound value is the RecyclerView adapter. The constructor maps six
 * slots, placing the toolbar views by id, then invalidateAll sets bit 0x2 so the first
 * executeBindings installs the adapter. mDirtyFlags is read and written only under
 * synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

public final class ListScreenBindingImpl extends CoordinatorRecyclerBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar, back and write buttons and divider line have no binding expressions, so they
    // are placed by id.
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.btn_write, 4);
    sViewsWithIds.put(R.id.view_line, 5);
  }
  public long mDirtyFlags = -1L;

  public ListScreenBindingImpl(View view) {
    // Six slots: the root and the list found by tag, plus the four views mapped by id.
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
  }

  // Receives the bindings mapped before the super constructor runs.
  private ListScreenBindingImpl(View view, Object[] bindings) {
    super(null, view, (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[4],
        (CoordinatorLayout) bindings[0], (RecyclerView) bindings[1]);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final RecyclerView.Adapter adapter = this.adapter;
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs when bit 0x1 or 0x2 is set; the adapter is read into a local before this check.
        this.recyclerView.setAdapter(adapter);
    }
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }

  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
