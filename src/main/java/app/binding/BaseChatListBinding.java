/*
 * Abstract data binding for a layout with a chat RecyclerView and an empty-state text view. The
 * constructor stores both views once as final fields, and getRecycler and getLabel return those
 * same two view objects under other names.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseChatListBinding extends ViewDataBinding {

    public final RecyclerView chatList;

    public final AppCompatTextView emptyHint;

    public BaseChatListBinding(Object _bindingComponent, View _root, RecyclerView chatList,
        AppCompatTextView emptyHint) {
        super(_bindingComponent, _root, 0);
        this.chatList = chatList;
        this.emptyHint = emptyHint;
    }

    // The views under the names the region list's country row reads them by.

    public RecyclerView getRecycler() {
        return chatList;
    }

    public AppCompatTextView getLabel() {
        return emptyHint;
    }
}
