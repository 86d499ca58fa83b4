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
    /** The country picker's names for the close button, the search box and the list. */
    public final MaterialButton btnClose;
    public final SearchBoxView searchView;
    public final RecyclerView rcv;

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
        this.btnClose = searchButton;
        this.searchView = searchBox;
        this.rcv = resultList;
    }

    /** The list's adapter, set on the list at once (the screens set it as `adapter`). */
    public void setAdapter(Adapter adapter) {
        this.resultAdapter = adapter;
        resultList.setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return resultAdapter;
    }
}
