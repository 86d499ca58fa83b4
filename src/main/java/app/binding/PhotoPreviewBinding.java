/*
 * Declares the abstract binding for the chat photo preview: a transition background, a close
 * button, a container, a shaped image, a zoomable photo view, a frame and a caption. Subclasses
 * fill in setImageUrl and hold the image URL and the title. The static inflate builds the layout
 * through the data binding runtime, which returns whichever concrete binding is registered for
 * that layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.transition.BackgroundTransitionView;
import io.ixteto.util.widget.CustomPhotoView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

  /**
   * Constant 0, the same value passed to the superclass as the count of observed local fields.
   */
  public final static int NONE = 0;

  public final BackgroundTransitionView transitionView;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout container;

  public final CustomShapeableImageView shapeImage;

  public final CustomPhotoView photoView;

  public final FrameLayout photoFrame;

  public final TextView caption;

  public String mImageUrl;

  public String mTitle;

  public PhotoPreviewBinding(final Object bindingComponent,
      final View root,
      final BackgroundTransitionView transitionView,
      final AppCompatImageButton closeButton,
      final ConstraintLayout container,
      final CustomShapeableImageView shapeImage,
      final CustomPhotoView photoView,
      final FrameLayout photoFrame,
      final TextView caption) {
    // The 0 tells ViewDataBinding that no observable local fields need listeners.
    super(bindingComponent, root, 0);
    this.transitionView = transitionView;
    this.closeButton = closeButton;
    this.container = container;
    this.shapeImage = shapeImage;
    this.photoView = photoView;
    this.photoFrame = photoFrame;
    this.caption = caption;
  }

  public abstract void setImageUrl(final String imageUrl);

  /** Inflates the photo preview's layout (fragment_chat_preview_image) into [root]. */
  public static PhotoPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The cast relies on the runtime mapping this layout to a PhotoPreviewBinding subclass. The
    // default component is the app-wide binding component, if one is set.
    return (PhotoPreviewBinding) inflateInternal(inflater, io.ixteto.th.R.layout.fragment_chat_preview_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
