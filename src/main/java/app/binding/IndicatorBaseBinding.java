/*
 * Abstract binding for the wallet "more" sheet. It holds two text views, exposes them under the
 * sheet's option names, and inflates the layout with the default binding component.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IndicatorBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public IndicatorBaseBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Inflates layout layout_wallet_more (the wallet's "more" sheet). */
  public static IndicatorBaseBinding inflate(android.view.LayoutInflater inflater) {
    // Creates the binding for that layout without attaching it to a parent; the cast assumes the
    // layout's binding extends this class.
    return (IndicatorBaseBinding) inflateInternal(inflater, io.ixteto.th.R.layout.layout_wallet_more, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /** The "connect wallet" option (view tvConnect). */
  public AppCompatTextView getTvConnect() {
    return titleView;
  }

  /** The wallet guide option (view tvGuide). */
  public AppCompatTextView getTvGuide() {
    return subtitleView;
  }
}
