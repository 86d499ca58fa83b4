package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.util.customview.searchbox.SearchBoxView;

/**
 * Holds the search box with a back button, the suggestion list and an empty text.
 */
public abstract class SearchBoxBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView suggestionList;
    public final SearchBoxView searchBox;
    public final TextView emptyText;
    /**
     * Nothing here attaches the adapter to the suggestion list.
     */
    public Adapter suggestionAdapter;

    public SearchBoxBaseBinding(Object component, View parent, AppCompatImageButton backButton, RecyclerView suggestionList, SearchBoxView searchBox, TextView emptyText) {
        super(component, parent, 0);
        this.backButton = backButton;
        this.suggestionList = suggestionList;
        this.searchBox = searchBox;
        this.emptyText = emptyText;
    }
}
