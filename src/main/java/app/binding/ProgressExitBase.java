/*
 * Holds a single image button, exposed as both iconButton and btnExit, which are the same view,
 * and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public abstract class ProgressExitBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatImageButton iconButton;
  /** The export dialog's exit button. */
  public final AppCompatImageButton btnExit;

  public ProgressExitBase(Object obj, View view, AppCompatImageButton appCompatImageButton) {
    super(obj, view, 0);
    this.iconButton = appCompatImageButton;
    this.btnExit = appCompatImageButton;
  }
}
