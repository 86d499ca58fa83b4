package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.material.button.MaterialButton;

import io.ixteto.util.customview.searchbox.SearchBoxView;

/**
 * Only resultAdapter can change after construction. The three views are final.
 */
public abstract class SearchHeaderBindingBase extends ViewDataBinding {

    public final MaterialButton searchButton;

    public final RecyclerView resultList;
    /** The resultList view under the name its bindings read. */
    public final RecyclerView recyclerView;

    public final SearchBoxView searchBox;

    /**
     * Public and non-final. Nothing here attaches it to resultList.
     */
    public Adapter resultAdapter;

    public SearchHeaderBindingBase(Object bindingComponent, View root,
            MaterialButton searchButton, RecyclerView resultList, SearchBoxView searchBox) {
        super(bindingComponent, root, 0);
        this.searchButton = searchButton;
        this.resultList = resultList;
        this.recyclerView = this.resultList;
        this.searchBox = searchBox;
    }

}
