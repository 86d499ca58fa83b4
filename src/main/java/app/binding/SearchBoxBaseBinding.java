/*
 * Abstract binding base for a search screen: a back button, a suggestion RecyclerView, a
 * SearchBoxView and a text view, plus a suggestion adapter slot. The constructor also stores the
 * back button, the text view and the parent view under a second set of names, so each alias refers
 * to the same object as its original.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.util.customview.searchbox.SearchBoxView;

public abstract class SearchBoxBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView suggestionList;
    public final SearchBoxView searchBox;
    public final TextView emptyText;
    public Adapter suggestionAdapter;
    /** The back button, the chat button and the whole screen, under the names the chat user-selection screen gives them. */
    public final AppCompatImageButton btnBack;
    public final TextView tvChat;
    public final View contentView;

    public SearchBoxBaseBinding(Object component, View parent, AppCompatImageButton backButton, RecyclerView suggestionList, SearchBoxView searchBox, TextView emptyText) {
        super(component, parent, 0);
        this.backButton = backButton;
        this.suggestionList = suggestionList;
        this.searchBox = searchBox;
        this.emptyText = emptyText;
        this.btnBack = backButton;
        this.tvChat = emptyText;
        // contentView is the parent view passed to the constructor, the root this binding was
        // created for.
        this.contentView = parent;
    }
}
