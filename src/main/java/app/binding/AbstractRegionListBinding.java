/*
 * Abstract data-binding holder that keeps the one IndexFastScrollRecyclerView a subclass finds in
 * its layout; it declares no bound variables and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.util.widget.IndexFastScrollRecyclerView;

public abstract class AbstractRegionListBinding extends ViewDataBinding {

  public final IndexFastScrollRecyclerView recyclerView;

  public AbstractRegionListBinding(Object bindingComponent, View root, IndexFastScrollRecyclerView recyclerView) {
    super(bindingComponent, root, 0);

    this.recyclerView = recyclerView;
  }
}
