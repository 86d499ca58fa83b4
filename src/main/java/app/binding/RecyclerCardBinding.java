/*
 * Binds a card that holds a button and a list. The constructor maps the layout's views into slots,
 * clears their binding tags and registers this binding on the root view. executeBindings then
 * writes the title to the button and the adapter to the list, each according to its own dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RecyclerCardBinding extends ListScreenBindingBase {
  public static final SparseIntArray sparseIdMap = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // cardView is located by its id and placed in slot 3 of the four mapped slots.
    sparseIdMap.put(R.id.cardView, 3);
  }

  public RecyclerCardBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, sparseIdMap));
  }

  // Receives the mapped views so they can be handed to the super constructor.
  private RecyclerCardBinding(View view, Object[] bindings) {
    super(null, view, (MaterialButton) bindings[2], (RecyclerView) bindings[1]);
    MaterialCardView cardView = (MaterialCardView) bindings[3];
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.itemList.setTag(null);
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
      // Bit 0x4 falls in both masks in executeBindings, so a full invalidation rewrites both title
      // and adapter: 4 & 0x5 and 4 & 0x6 are both nonzero.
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
    // The flags are copied and cleared under the lock. A change that arrives during the writes
    // then sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.CharSequence title = this.title;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.itemList.setAdapter(adapter);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
