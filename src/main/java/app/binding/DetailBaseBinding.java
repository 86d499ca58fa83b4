package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base wrapping one TextView, with no bindable values or setters.
 */
public abstract class DetailBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView textView;

  public DetailBaseBinding(Object obj, View view, TextView textView) {
    super(0, view, obj);
    this.textView = textView;
  }
}
