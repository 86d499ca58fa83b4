package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with one list. adapter is a plain field with no setter declared here.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

  public RecyclerView.Adapter adapter;
  public final RecyclerView list;

  public RecyclerListBinding(final Object _bindingComponent, final View _root,
      final RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.list = list;
  }

}
