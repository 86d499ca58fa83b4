/*
 * Abstract data-binding holder for a camera recording layout. Its constructor receives every view
 * that a concrete subclass has located in the inflated layout and keeps each one in a final field,
 * adding a few second names that point at the same objects. Three bound values (recording, title
 * and enabled) are plain fields. All four setters are abstract, so storing a value and updating
 * the views is left to the subclass.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.ixteto.lib.camera.RecordProgressView;
import io.ixteto.lib.scrollview.IxteToScrollView;
import io.ixteto.ui.ve.view.CameraToolsView;

public abstract class AbstractCameraRecordBinding extends ViewDataBinding {

  /**
   * Boxed Boolean, so recording (and enabled below) can be null as well as true or false; nothing
   * here gives either one an initial value.
   */
  public Boolean recording;

  public String title;

  public Boolean enabled;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once;
   * recordGroup below works the same way.
   */
  public final Group controlsGroup;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton switchCameraButton;

  public final AppCompatImageButton flashButton;

  public final AppCompatImageButton timerButton;

  public final AppCompatImageButton speedButton;

  public final AppCompatImageButton filterButton;

  public final Group recordGroup;

  public final AppCompatImageButton nextButton;

  public final LottieAnimationView recordAnimation;

  public final LottieAnimationView countdownAnimation;

  public final LottieAnimationView loadingAnimation;

  public final RecordProgressView recordProgress;

  public final IxteToScrollView scrollView;

  public final SurfaceView surfaceView;

  public final CameraToolsView cameraTools;

  public final AppCompatTextView timeText;

  // The views under the names the screen's Java collectors read them by (the same views as above):
  // the tools column also marks beauty and AR, the gallery button shows the newest picture, the
  // switch-facing button flips with the camera, and the record ring shows progress and limit.
  public final CameraToolsView toolsView;

  public final CameraToolsView effectsView;

  public final AppCompatImageButton shutterButton;

  public final View shutterView;

  public final RecordProgressView progressView;

  public final RecordProgressView durationView;

  public AbstractCameraRecordBinding(Object bindingComponent, View root, Group controlsGroup, AppCompatImageButton backButton,
      AppCompatImageButton switchCameraButton, AppCompatImageButton flashButton, AppCompatImageButton timerButton, AppCompatImageButton speedButton, AppCompatImageButton filterButton,
      Group recordGroup, AppCompatImageButton nextButton, LottieAnimationView recordAnimation, LottieAnimationView countdownAnimation, LottieAnimationView loadingAnimation, RecordProgressView recordProgress,
      IxteToScrollView scrollView, SurfaceView surfaceView, CameraToolsView cameraTools, AppCompatTextView timeText) {
    // Passes zero local observable fields, so this class itself watches no observable objects for
    // changes.
    super(bindingComponent, root, 0);

    this.controlsGroup = controlsGroup;
    this.backButton = backButton;
    this.switchCameraButton = switchCameraButton;
    this.flashButton = flashButton;
    this.timerButton = timerButton;
    this.speedButton = speedButton;
    this.filterButton = filterButton;
    this.recordGroup = recordGroup;
    this.nextButton = nextButton;
    this.recordAnimation = recordAnimation;
    this.countdownAnimation = countdownAnimation;
    this.loadingAnimation = loadingAnimation;
    this.recordProgress = recordProgress;
    this.scrollView = scrollView;
    this.surfaceView = surfaceView;
    this.cameraTools = cameraTools;
    this.timeText = timeText;
    // Each alias from here on is given a constructor argument already stored above, so an alias
    // and that field always hold the same view object, and a change made through one shows through
    // the other.
    this.toolsView = cameraTools;
    this.effectsView = cameraTools;
    this.shutterButton = flashButton;
    this.shutterView = filterButton;
    this.progressView = recordProgress;
    this.durationView = recordProgress;
  }

  /**
   * Abstract: a subclass decides how each value is stored and when the views are refreshed, and
   * this base never calls these setters itself.
   */
  public abstract void setRecording(Boolean value);

  public abstract void setTitle(String value);

    public abstract void setImageUrl(java.lang.String imageUrl);

    public abstract void setEnabledFlag(java.lang.Boolean enabledFlag);
}
