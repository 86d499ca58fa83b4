/*
 * Binds a feed image layout: whenever its image name is marked dirty, executeBindings loads that
 * name into the image view with a placeholder drawable taken from resources. The invalidateAll bit
 * 0x4 falls inside the load mask 0x6, so the first pass after construction always performs the
 * load, even while the name is null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FeedImageBinding extends  ImageBinding2   {

  // dirty bits of bindings still to run
  public long pendingFlags;
  public FeedImageBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }

  private FeedImageBinding(View view, Object[] os) {
    super(null, view,
            (androidx.appcompat.widget.AppCompatImageView) os[1]);
        this.pendingFlags = -1L;
        // The image view comes from slot 1 and the root from slot 0 of the two-slot mapping.
        this.imageView.setTag((java.lang.Object) null);
        ((androidx.constraintlayout.widget.ConstraintLayout) os[0]).setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    java.lang.String image = this.imageName;

    // Mask 0x6 covers the name bit 0x2 and the full-rebind bit 0x4, and the placeholder is fetched
    // from the view's context on each load.
    if ((dirtyFlags & 0x6L) != 0) {
          androidx.appcompat.widget.AppCompatImageView view = this.imageView;
          images.TextBinder.loadImage(view, image, util.ResultKt.getDrawable(view.getContext(), io.ixteto.th.R.drawable.bg_feed_placeholder));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
