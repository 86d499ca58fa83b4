/*
 * Abstract base for a layout binding that holds one FragmentContainerView for hosting fragments
 * and registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class VideoListBindingBase extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public VideoListBindingBase(final Object _bindingComponent, final View _root,
      final FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
  }

}
