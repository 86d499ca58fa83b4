/*
 * Holds the sticker list and its error text, with the list's adapter as a variable that the
 * concrete binding sets. getRecyclerSticker returns the same list, getAdapter reads mListAdapter,
 * and setAdapter goes through setListAdapter.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticker, GIF and emoji list (fragment_sticker) and its empty text.
 */
public abstract class FragmentStickerBinding extends ViewDataBinding {
    public final RecyclerView errorList;
    public final AppCompatTextView textError;
    public RecyclerView.Adapter mListAdapter;

    public FragmentStickerBinding(Object component, View root, RecyclerView errorList, AppCompatTextView textError) {
        super(component, root, 0);
        this.errorList = errorList;
        this.textError = textError;
    }

    public abstract void setListAdapter(RecyclerView.Adapter listAdapter);

    public RecyclerView getRecyclerSticker() {
        return errorList;
    }

    public RecyclerView.Adapter getAdapter() {
        return mListAdapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Routes through the abstract setter so the concrete binding applies the adapter.
        setListAdapter(adapter);
    }
}
