/*
 * Abstract base for a confirm dialog binding. A subclass passes in three views, and four more are
 * looked up by id in the root view during construction; no observable fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

  public final MaterialButton positiveButton;
  public final MaterialButton negativeButton;
  public final AppCompatTextView messageText;
  /** The vote confirm dialog's views by their ids: its text, close, skip and yes buttons. */
  public final AppCompatTextView txtContent;
  public final View viewClose;
  public final MaterialButton btnSkip;
  public final MaterialButton btnYes;

  public ConfirmDialogBindingBase(final Object _bindingComponent, final View _root,
      final MaterialButton positiveButton, final MaterialButton negativeButton,
      final AppCompatTextView messageText) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    // findViewById returns null when the root has no view with that id, so these four fields may
    // be null in layouts that lack those views.
    this.txtContent = _root.findViewById(io.ixteto.th.R.id.tvContent);
    this.viewClose = _root.findViewById(io.ixteto.th.R.id.viewClose);
    this.btnSkip = _root.findViewById(io.ixteto.th.R.id.btnCancel);
    this.btnYes = _root.findViewById(io.ixteto.th.R.id.btnOK);
  }

}
