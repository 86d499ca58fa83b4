/*
 * Binds a feed preview image. The constructor maps two slots, clears their tags and marks the
 * binding dirty. executeBindings then hands the label and a feed placeholder drawable to the image
 * loader for the image view. mDirtyFlags is guarded by synchronized(this).
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class FeedPreviewBindingImpl extends FeedPreviewBinding {

  public long mDirtyFlags = -1L;

  public FeedPreviewBindingImpl(View view) {
    // Two slots, the root and the image, are both found by tag, so no id map is passed.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }

  // Receives the bindings mapped before the super constructor runs.
  private FeedPreviewBindingImpl(View view, Object[] bindings) {
    super(null, view, (AppCompatImageView) bindings[1]);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    final String label = this.label;
    // invalidateAll sets 0x2, which this 0x3 mask matches, so the image loads on the first pass.
    if ((dirtyFlags & 0x3L) != 0) {
      AppCompatImageView imageView = this.image;
      imageloading.TextBinder.loadImageWithOptions(imageView, label,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.bg_feed_placeholder),
          25, null, null);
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
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
