/*
 * Binds a screen's info layout. The constructor maps 23 views through the id table, passes sixteen
 * of them to the base in a fixed order and requests a full rebind. executeBindings takes a
 * snapshot of the dirty bits and of five variables held by the base. It then updates only the
 * views whose bits are set: the link icon from the expanded flag, the relink button from the
 * status, the coupon list's adapter, and the name and date texts.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import bindingutil.ViewBindingAdapters;
import io.ixteto.core.data.model.BrireRia;
import io.ixteto.th.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FancInfoBinding extends MainScreenBinding3 {
  // The base's views under the names this binding reads them by.
  public final MaterialButton btnRelink;

  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;

  public FancInfoBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 23, null, viewIdMap));
  }

  private FancInfoBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[12],
        (MaterialButton) bindings[2], (AppCompatImageButton) bindings[8], (CardView) bindings[10],
        (ImageView) bindings[1], (RelativeLayout) bindings[21], (RelativeLayout) bindings[19],
        (RelativeLayout) bindings[17], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[22],
        (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[3],
        (TextView) bindings[18]);
    this.btnRelink = actionButton;
    // These six views are only held as locals here; no binding reads them.
    CardView cardViewInfo = (CardView) bindings[13];
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[9];
    TextView layoutDivideDate = (TextView) bindings[20];
    TextView textFanc = (TextView) bindings[15];
    TextView textMyPoint = (TextView) bindings[14];
    Toolbar toolBar = (Toolbar) bindings[6];
    // Tags are cleared on the root layout and on the five views that executeBindings writes to.
    this.btnRelink.setTag(null);
    this.imageFlug.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rvCoupons.setTag(null);
    this.textName.setTag(null);
    this.textStatus.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setter that runs meanwhile marks a new
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean expanded = this.mExpanded;
    String date = this.mDate;
    BrireRia status = this.mStatus;
    String name = this.mName;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
    // The masks tie bits to the variables read below: 0x1 expanded, 0x2 date, 0x4 status, 0x8 name
    // and 0x10 adapter. Each mask also includes 0x20, so invalidateAll refreshes every view, while
    // a single low bit refreshes only its own view.
    long dirtyFlagsExpanded = dirtyFlags & 0x21L;
    Drawable imageFlugDrawable;
    if (dirtyFlagsExpanded != 0) {
      // safeUnbox turns a null Boolean into false, so an unset expanded flag shows the unlinked
      // drawable.
      boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
      if (dirtyFlagsExpanded != 0) {
        if (expandedValue) {
          dirtyFlags = dirtyFlags | 0x80L;
        }
        else {
          dirtyFlags = dirtyFlags | 0x40L;
        }
      }
      Context context;
      int drawableId;
      if (expandedValue) {
        context = this.imageFlug.getContext();
        drawableId = R.drawable.ic_fanc_linked;
      }
      else {
        context = this.imageFlug.getContext();
        drawableId = R.drawable.ic_fanc_unlinked;
      }
      // Example: after invalidateAll the flags are 0x20, 0x20 & 0x21 is nonzero, and expanded =
      // true loads ic_fanc_linked.
      imageFlugDrawable = AppCompatResources.getDrawable(context, drawableId);
    }
    else {
      imageFlugDrawable = null;
    }
    long dirtyFlagsDate = dirtyFlags & 0x22L;
    long dirtyFlagsStatus = dirtyFlags & 0x24L;
    // When the status bit is set but status is null, the relink button is bound with false.
    boolean statusIsOpen = dirtyFlagsStatus != 0 && status != null ? status.isOpen() : false;
    long dirtyFlagsName = dirtyFlags & 0x28L;
    long dirtyFlagsAdapter = dirtyFlags & 0x30L;
    if (dirtyFlagsStatus != 0) {
      ViewBindingAdapters.bindOpenState(this.btnRelink, statusIsOpen);
    }
    // The drawable is applied only under the same mask that loaded it, so the null from the else
    // branch is never set on the view.
    if ((dirtyFlags & 0x21L) != 0) {
      this.imageFlug.setImageDrawable(imageFlugDrawable);
    }
    if (dirtyFlagsAdapter != 0) {
      this.rvCoupons.setAdapter(adapter);
    }
    if (dirtyFlagsName != 0) {
      TextViewBindingAdapter.setText(this.textName, name);
    }
    if (dirtyFlagsDate != 0) {
      // The status text view is filled from the date variable, not from status.
      TextViewBindingAdapter.setText(this.textStatus, date);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only 0x20 is set; since every mask in executeBindings includes it, the next pass rewrites
      // all five views.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark this binding dirty.
    return false;
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tool_bar, 6);
    viewIdMap.put(R.id.btn_back, 7);
    viewIdMap.put(R.id.btn_menu, 8);
    viewIdMap.put(R.id.coordinatorLayout, 9);
    viewIdMap.put(R.id.cardView_noti, 10);
    viewIdMap.put(R.id.text_notice, 11);
    viewIdMap.put(R.id.btn_cancel_notice, 12);
    viewIdMap.put(R.id.cardView_info, 13);
    viewIdMap.put(R.id.text_my_point, 14);
    viewIdMap.put(R.id.text_fanc, 15);
    viewIdMap.put(R.id.text_point, 16);
    viewIdMap.put(R.id.layout_type, 17);
    viewIdMap.put(R.id.text_type, 18);
    viewIdMap.put(R.id.layout_start_date, 19);
    viewIdMap.put(R.id.layout_divide_date, 20);
    viewIdMap.put(R.id.layout_end_date, 21);
    viewIdMap.put(R.id.swipe_refresh, 22);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled, and no value is stored.
    return true;
  }
}
