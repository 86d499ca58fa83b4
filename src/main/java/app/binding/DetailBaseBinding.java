/*
 * Holds the single text view of a detail layout for subclasses and observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DetailBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView textView;

  public DetailBaseBinding(Object obj, View view, TextView textView) {
    super(obj, view, 0);
    this.textView = textView;
  }
}
