package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares the views and bound values; subclasses implement each setter so that it marks its value
 * dirty.
 */
public abstract class ProgressToolbarBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  public final com.google.android.material.button.MaterialButton actionButton;

  public final androidx.appcompat.widget.AppCompatTextView countView;

  public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView messageView;

  public java.lang.String titleText;

  public java.lang.Boolean loading;

  public java.lang.String hintText;

  public java.lang.Boolean enabled;

  public java.lang.String messageText;

  /**
   * ratio and progress are stored as given; the range each one takes is left to the subclass.
   */
  public float ratio;

  public int progress;

  /**
   * mode is a plain int with no meaning defined in this class.
   */
  public int mode;
  public ProgressToolbarBinding(Object bindingComponent, View view,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      com.google.android.material.button.MaterialButton actionButton,
      androidx.appcompat.widget.AppCompatTextView countView,
      com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView titleView,
      androidx.appcompat.widget.AppCompatTextView messageView) {
    super(bindingComponent, view, 0);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.countView = countView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.messageView = messageView;
  }
  public abstract void setTitleText(java.lang.String titleText);
  public abstract void setLoading(java.lang.Boolean loading);
  public abstract void setHint(java.lang.String hint);
  public abstract void setEnabled(java.lang.Boolean enabled);
  public abstract void setMessage(java.lang.String message);
  public abstract void setRatio(float ratio);
  public abstract void setProgress(int progress);
  public abstract void setMode(int mode);

  /** The back button, under the name the one-time-password screens read it by. */
  public androidx.appcompat.widget.AppCompatImageButton getBtnBack() {
    return backButton;
  }

  /** The resend view (shown once the code has run out), under the name the code screens read it by. */
  public androidx.appcompat.widget.AppCompatTextView getBtnResend() {
    return messageView;
  }

  /** The copy button (shown while a code stands), under the name the code screens read it by. */
  public com.google.android.material.button.MaterialButton getBtnCopy() {
    return actionButton;
  }

  /** The shown code (the title line), under the name the copy step reads it by. */
  public androidx.appcompat.widget.AppCompatTextView getTxtOtpCode() {
    return titleView;
  }
}
