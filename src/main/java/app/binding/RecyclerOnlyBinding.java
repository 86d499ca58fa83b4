package app.binding;

import android.view.View;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1_2;

/**
 * A single list with an adapter field; no nested bindings.
 */
public abstract class RecyclerOnlyBinding extends q_2 {

    public final RecyclerView list;
    public f1_2 mAdapter;

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, RecyclerView list
    ) {
        super(0, _root, _bindingComponent);
        this.list = list;
    }
}
