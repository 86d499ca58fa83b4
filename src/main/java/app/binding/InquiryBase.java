package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for a search screen binding. hintText and searchText have no setters in this class and
 * start null.
 */
public abstract class InquiryBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatImageButton clearButton;
  public final ConstraintLayout searchContainer;
  public final EditText searchInput;
  public final ConstraintLayout leftContainer;
  public final ConstraintLayout rightContainer;
  public final ConstraintLayout bottomContainer;
  public final TextView emptyText;

  public String hintText;
  public String searchText;

  /**
   * Four parameters share the ConstraintLayout type. Their position alone decides which container
   * each field gets.
   */
  public InquiryBase(Object obj, View view, AppCompatImageButton clearButton,
      ConstraintLayout searchContainer, EditText searchInput, ConstraintLayout leftContainer,
      ConstraintLayout rightContainer, ConstraintLayout bottomContainer, TextView emptyText) {
    super(obj, view, 0);
    this.clearButton = clearButton;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.emptyText = emptyText;
  }

  /** The back button of the inquiry form. */
  public AppCompatImageButton getBtnBack() {
    return clearButton;
  }

  /** The content field of the inquiry form. */
  public EditText getEtContent() {
    return searchInput;
  }

  /** The send button of the inquiry form (layout_send, as InquiryBinding hands it in). */
  public ConstraintLayout getLayoutSend() {
    return bottomContainer;
  }

  /** The inquiry type row of the form (layout_inquiry), which opens the type picker. */
  public ConstraintLayout getLayoutInquiry() {
    return rightContainer;
  }

  /** The attach-image row of the inquiry form (layout_attachment). */
  public ConstraintLayout getLayoutAttachment() {
    return leftContainer;
  }
}
