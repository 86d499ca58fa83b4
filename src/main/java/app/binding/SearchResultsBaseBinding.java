/*
 * Abstract binding base for a results list with a clear button, holding a query string and a
 * results adapter. Subclasses supply setQuery, the only setter declared here, and no observable
 * local fields are reserved.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class SearchResultsBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton clearButton;
    public final RecyclerView resultsList;
    public String query;
    public Adapter resultsAdapter;

    public SearchResultsBaseBinding(Object component, View parent, AppCompatImageButton clearButton, RecyclerView resultsList) {
        super(component, parent, 0);
        this.clearButton = clearButton;
        this.resultsList = resultsList;
    }

    public abstract void setQuery(final String query);
}
