/*
 * Abstract binding that holds the layout's ShimmerFrameLayout under two final fields that always
 * point at the same object; it declares no bound variables and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class EmptyNotificationBinding extends ViewDataBinding {

  public final ShimmerFrameLayout shimmerLayout;
  /** The shimmerLayout view under the name its bindings read. */
  public final ShimmerFrameLayout shimmerView;

  public EmptyNotificationBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, 0);
    this.shimmerLayout = shimmerLayout;
    this.shimmerView = this.shimmerLayout;
  }
}
