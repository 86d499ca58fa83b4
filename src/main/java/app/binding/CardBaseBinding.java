package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Base holding a button and a text view, with no bindable values.
 */
public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView bottomEndText;
  public final MaterialButton actionButton;

  /**
   * The button comes first and the text view second, the reverse of the field declaration order.
   */
  public CardBaseBinding(Object obj, View view, MaterialButton materialButton,
      AppCompatTextView appCompatTextView) {
    super(obj, view, 0);
    this.actionButton = materialButton;
    this.bottomEndText = appCompatTextView;
  }

  /** The guide sheet's title (the kept title view), under the name the sheet reads. */
  public AppCompatTextView getTvTitle() {
    return bottomEndText;
  }

  /** The guide sheet's "learn more" button, under the name the sheet reads. */
  public MaterialButton getBtnLearnMore() {
    return actionButton;
  }
}
