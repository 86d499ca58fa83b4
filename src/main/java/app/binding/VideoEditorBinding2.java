/*
 * Binds the video editor screen: close, done and back buttons, a surface view, a timeline seek
 * bar, a rotate icon, ratio choices, a clip list and two texts, all inside a MotionLayout. Each
 * view is found once and handed to VideoEditorBaseBinding in the order its constructor expects.
 * executeBindings writes the clip adapter into the list, the total time into tipText and the
 * current time into titleText. Each write runs only when its own dirty bit or the full-rebind bit
 * 8 is set. invalidateAll sets only bit 8, so every such pass writes all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.lib.timeline.TimelineSeekBar;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class VideoEditorBinding2 extends VideoEditorBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 4 to 16 come from ids. Slots 0 to 3 (the MotionLayout, two text views and the
    // RecyclerView) are found through binding tags.
    VideoEditorBinding2.VIEW_IDS.put(R.id.btnClose,4);
    VideoEditorBinding2.VIEW_IDS.put(R.id.btnDone,5);
    VideoEditorBinding2.VIEW_IDS.put(R.id.cardSurfaceView,6);
    VideoEditorBinding2.VIEW_IDS.put(R.id.surfaceView,7);
    VideoEditorBinding2.VIEW_IDS.put(R.id.llShowRatio,8);
    VideoEditorBinding2.VIEW_IDS.put(R.id.timelineBar,9);
    VideoEditorBinding2.VIEW_IDS.put(R.id.imgRotate,10);
    VideoEditorBinding2.VIEW_IDS.put(R.id.llRatio,11);
    VideoEditorBinding2.VIEW_IDS.put(R.id.btnBack,12);
    VideoEditorBinding2.VIEW_IDS.put(R.id.tvDefault,13);
    VideoEditorBinding2.VIEW_IDS.put(R.id.tv16P9,14);
    VideoEditorBinding2.VIEW_IDS.put(R.id.tv4P5,15);
    VideoEditorBinding2.VIEW_IDS.put(R.id.tv4P3,16);
  }

  public long dirtyFlags = -1L;

  public VideoEditorBinding2(final View root) {
    // Seventeen slots: four tagged views plus the thirteen mapped ids.
    this(root, mapBindings(null, root, 17, null, VideoEditorBinding2.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private VideoEditorBinding2(final View root, final Object[] bindings) {
    // The ratio labels are passed as 16:9, 4:3, 4:5, then default, that is slots 14, 16, 15 and
    // 13, so a change to the base constructor's order has to be matched here.
    super((ViewDataBinding) null, root, (AppCompatImageButton) bindings[12], (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[5], (AppCompatImageView) bindings[10], (LinearLayoutCompat) bindings[8], (MotionLayout) bindings[0], (RecyclerView) bindings[3], (SurfaceView) bindings[7], (TimelineSeekBar) bindings[9], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[2], (TextView) bindings[1]);
    // Only the four tagged views carry a layout tag to clear; views found by id have none.
    motionLayout.setTag(null);
    clipList.setTag(null);
    tipText.setTag(null);
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      // The flags are copied and reset under the lock, so bits set during the pass wait for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String currentTime = this.currentTime;
    final String totalTime = this.totalTime;
    final androidx.recyclerview.widget.RecyclerView.Adapter clipAdapter = this.clipAdapter;
    // Mask 12 is the adapter bit (4) or a full rebind (8). Likewise 10 pairs bit 2 and 9 pairs bit
    // 1 with bit 8. With flags 2, only tipText is rewritten.
    if ((dirtyFlags & 12L) != 0) {
      clipList.setAdapter(clipAdapter);
    }
    if ((dirtyFlags & 10L) != 0) {
      // tipText receives totalTime, not currentTime.
      TextViewBindingAdapter.setText(tipText, totalTime);
    }
    if ((dirtyFlags & 9L) != 0) {
      TextViewBindingAdapter.setText(titleText, currentTime);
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
      // Bit 8 matches all three masks above, so the first pass after construction writes the
      // adapter and both texts.
      dirtyFlags = 8;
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
