/*
 * Binds a swipe-refresh list screen whose root includes an empty-state layout. The adapter, title
 * and refreshing setters each set their own dirty bit and request a rebind. executeBindings then
 * writes only the views whose bits are set, and afterwards runs the included binding. On a full
 * rebind, the empty state's action icon and color are also loaded from resources. Lifecycle,
 * pending checks and invalidation are all passed on to the included binding as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import util.ResourceUtils;

@SuppressWarnings("unchecked")
public final class SwipeListBinding extends RefreshListBaseBinding {

  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // Four slots. The root layout (index 0) includes toolbar_with_action, and its binding lands in
    // slot 2 as the empty state.
    INCLUDES = new IncludedLayouts(4);
    SwipeListBinding.INCLUDES.setIncludes(
        0,
        new String[] {"toolbar_with_action"},
        new int[] {2},
        new int[] {R.layout.toolbar_with_action});
    VIEW_IDS = new SparseIntArray();
    // Slot 1, the list, is found through its binding tag; only the swipe layout is mapped by id.
    SwipeListBinding.VIEW_IDS.put(R.id.swipeRefresh, 3);
  }

  // Bit 16 means everything has to be bound again.
  public long dirtyFlags = -1L;

  public SwipeListBinding(final View root) {
    this(root, mapBindings(null, root, 4, SwipeListBinding.INCLUDES, SwipeListBinding.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private SwipeListBinding(final View root, final Object[] bindings) {
    super((ViewDataBinding) null, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[3], (EmptyStateBinding) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    list.setTag(null);
    ViewDataBinding emptyState1 = emptyState;
    if (emptyState1 != null) {
      // Makes the included binding a child so that it rebinds and observes with this one.
      setContainedBinding(emptyState1);
    }
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      // The bits are read and cleared together under the lock, so a setter called during the pass
      // still triggers another one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean isRefreshing = this.isRefreshing;
    final androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    final String title = this.title;
    // Mask 20 is the adapter bit (4) or a full rebind (16). For example, after setTitle alone the
    // flags are 8, so only the mask-24 step runs.
    if ((dirtyFlags & 20L) != 0) {
      list.setAdapter(adapter);
    }
    // The icon and color come from resources and never change, so they are set only on a full
    // rebind.
    if ((dirtyFlags & 16L) != 0) {
      emptyState.setActionIcon(ResourceUtils.getDrawable(getRoot().getContext(), R.drawable.ic_more_dot));
      emptyState.setActionColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
    }
    if ((dirtyFlags & 18L) != 0) {
      // isRefreshing is passed through as a Boolean and may be null.
      emptyState.setActionVisible(isRefreshing);
    }
    if ((dirtyFlags & 24L) != 0) {
      emptyState.setTitle(title);
    }
    // The included binding applies its own pending changes after this binding has set its values.
    executeBindingsOn(emptyState);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included empty state counts as pending here too.
    if(emptyState.hasPendingBindings()){
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 16;
    }
    // The included binding is invalidated too, so both rewrite all of their views on the next
    // pass.
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeEmptyState((EmptyStateBinding) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeEmptyState(final EmptyStateBinding EmptyStateBinding,
      final int fieldId) {
    // Field id 0 means the whole included binding changed; this sets bit 1, which is in none of
    // the masks used by executeBindings.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The included binding gets the same owner so that its LiveData observers follow this screen.
    emptyState.setLifecycleOwner(owner);
  }

  @Override
  public final void setAdapter(
      final androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    // Field id 1 and field id 261 in setTitle are the ids that observers of these properties
    // receive.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setTitle(final String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(261);
    requestRebind();
  }

  @Override
  public final void setIsRefreshing(final Boolean isRefreshing) {
    this.isRefreshing = isRefreshing;
    synchronized (this) {
      // Unlike the adapter and title setters, this one sends no property-change notice; it only
      // marks bit 2 and requests a rebind.
      dirtyFlags |= 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.adapter == variableId) {
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    } else if (BR.title261 == variableId) {
      setTitle((String) variable);
    } else {
      // Ids other than the adapter and title ids return false, so the runtime knows the value was
      // not taken.
      return false;
    }
    return true;
  }
}
