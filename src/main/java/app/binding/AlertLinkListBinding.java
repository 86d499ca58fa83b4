/*
 * Binds the alert-link list screen: a back button, a swipe-refresh list, a title text and an
 * included notification layout used as the toolbar. Setters and the base class record changes as
 * bits in dirtyFlags and call requestRebind. executeBindings then takes and clears the bits under
 * the lock, pushes only the affected values into the views and finishes with the included binding.
 * Both hasPendingBindings and invalidateAll also cover that included binding, so its state stays
 * in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ViewBindingAdapters;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class AlertLinkListBinding extends ListScreenBaseBinding {

  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // Nine slots. Layout 1, the LinearLayoutCompat, includes the notification layout, and its
    // binding goes to slot 5, which the constructor passes on as the toolbar.
    INCLUDES = new IncludedLayouts(9);
    AlertLinkListBinding.INCLUDES.setIncludes(
        1,
        new String[] {"layout_alert_link_provider_notification"},
        new int[] {5},
        new int[] {R.layout.layout_alert_link_provider_notification});
    VIEW_IDS = new SparseIntArray();
    AlertLinkListBinding.VIEW_IDS.put(R.id.toolbar, 6);
    AlertLinkListBinding.VIEW_IDS.put(R.id.btnBack, 7);
    AlertLinkListBinding.VIEW_IDS.put(R.id.swipeRefresh, 8);
  }

  public final AppCompatTextView titleText;

  public long dirtyFlags = -1L;

  // notifyPropertyChanged and requestRebind under the names the inbox badge step uses
  // (InboxBadgeUpdateCoroutine: the count in scrollPosition, dirty bit 4).
  public void a(int fieldId) {
    // Forwards to notifyPropertyChanged so observers of that field id are told.
    notifyPropertyChanged(fieldId);
  }

  public void p() {
    // Schedules executeBindings, which applies whatever dirty bits were set beforehand.
    super.requestRebind();
  }

  public AlertLinkListBinding(final View root) {
    this(root, mapBindings(null, root, 9, AlertLinkListBinding.INCLUDES, AlertLinkListBinding.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private AlertLinkListBinding(final View root, final Object[] bindings) {
    super((ViewDataBinding) null, root, (AppCompatImageButton) bindings[7], (FrameLayout) bindings[2], (AbstractContainerBinding) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[8]);
    container.setTag(null);
    ViewDataBinding toolbar1 = toolbar;
    if (toolbar1 != null) {
      // Registers the included binding as a child so that it shares this binding's lifecycle and
      // rebinds.
      setContainedBinding(toolbar1);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayoutCompat) bindings[1]).setTag(null);
    titleText = (AppCompatTextView) bindings[3];
    titleText.setTag(null);
    list.setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are copied and cleared under the lock, so a setter running meanwhile sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final int position = this.scrollPosition;
    final androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    final Boolean refreshing = this.isRefreshing;
    String positionToString = null;
    boolean containerVisible = false;
    boolean hasPosition;
    // Mask 52 covers the refreshing value (16), the position (4) and a full rebind (32). With
    // position 3 and refreshing true, hasPosition is true and bit 128 is set. The container is
    // then shown, and the title reads "3". With position 0, bit 64 is set instead, and the
    // container is hidden.
    if ((dirtyFlags & 52L) != 0) {
      if ((dirtyFlags & 36L) != 0) {
        positionToString = String.valueOf(position);
      }
      hasPosition = position != 0;
      // Bit 128 marks that the refreshing value is needed below.
      if (hasPosition) {
        dirtyFlags |= 128L;
      } else {
        dirtyFlags |= 64L;
      }
    } else {
      hasPosition = false;
    }
    // safeUnbox turns a null refreshing value into false.
    boolean refreshingValue = (dirtyFlags & 128L) != 0 ? ViewDataBinding.safeUnbox(refreshing) : false;
    if ((dirtyFlags & 52L) != 0 && hasPosition) {
      containerVisible = refreshingValue;
    }
    if ((dirtyFlags & 52L) != 0) {
      ViewBindingAdapters.setVisible(container, containerVisible);
    }
    if ((dirtyFlags & 34L) != 0) {
      // Bit 2 is set by nothing in this class, so in practice this runs on a full rebind.
      toolbar.refreshState();
    }
    if ((dirtyFlags & 36L) != 0) {
      TextViewBindingAdapter.setText(titleText, positionToString);
    }
    if ((dirtyFlags & 40L) != 0) {
      list.setAdapter(adapter);
    }
    // Runs the toolbar's own pending bindings after this one's values are applied.
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A change waiting in the included toolbar also counts as pending.
    if(toolbar.hasPendingBindings()){
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 32 is part of every mask in executeBindings, so the next pass rewrites every view.
      dirtyFlags = 32;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((AbstractContainerBinding) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeToolbar(final AbstractContainerBinding AbstractContainerBinding,
      final int fieldId) {
    // Field id 0 means the whole toolbar binding changed; this sets bit 1 and reports that the
    // change was handled.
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
    toolbar.setLifecycleOwner(owner);
  }

  @Override
  public final void setRefreshing(final Boolean refreshing) {
    this.isRefreshing = refreshing;
    synchronized (this) {
      dirtyFlags |= 16;
    }
    // Notifies with field id 137, the same constant that setVariable checks through BR.checked137.
    notifyPropertyChanged(137);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.checked137 == variableId) {
      setRefreshing((Boolean) variable);
    } else {
      // Any other id returns false, so the caller knows that this binding did not take the value.
      return false;
    }
    return true;
  }
}
