/*
 * Holds a transaction row's five text views in constructor order: title, quantity, cost, evaluated
 * amount and rate. It adds active and selected flags and abstract setters for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ShareBaseBinding extends androidx.databinding.ViewDataBinding {

  public boolean isActive;
  public boolean isSelected;
  public final AppCompatTextView transactionTitle;
  public final AppCompatTextView quantityLabel;
  public final AppCompatTextView costLabel;
  public final AppCompatTextView evaluatedLabel;
  public final AppCompatTextView rateText;
  public static final int DEFAULT_MODE = 0;

  public ShareBaseBinding(Object obj, View view, AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
      AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
    // 0 local field slots; both flags are plain primitives that start as false.
    super(obj, view, 0);
    this.transactionTitle = appCompatTextView;
    this.quantityLabel = appCompatTextView2;
    this.costLabel = appCompatTextView3;
    this.evaluatedLabel = appCompatTextView4;
    this.rateText = appCompatTextView5;
  }

  /**
   * There is no field named for setHighlighted, so which flag it sets is left to the subclass.
   */
  public abstract void setHighlighted(boolean z2);

    public abstract void setSelected(boolean value);
}
