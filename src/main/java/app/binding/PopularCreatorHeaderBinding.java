package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base with two text views. labelText has no setter here and starts null.
 */
public abstract class PopularCreatorHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView primaryText;
  public final AppCompatTextView secondaryText;
  public String labelText;

  public PopularCreatorHeaderBinding(Object obj, View view, AppCompatTextView primaryText,
      AppCompatTextView secondaryText) {
    super(obj, view, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleView = secondaryText;
  }

  /** The bound date view, under the names the binding and the header's holder use. */
  public final AppCompatTextView titleView;

  public AppCompatTextView getTvDate() {
    return titleView;
  }

  /** The date the header shows. */
  public String getDateText() {
    return labelText;
  }

  public void setDateText(String dateText) {
    labelText = dateText;
    invalidateAll();
  }
}
