package app.binding;

/**
 * Pairs an owner with the index it was registered under.
 */
public final class ViewModelListener implements androidx.databinding.InverseBindingListener {
    public final int index;
    public final BindingOwner owner;

    public ViewModelListener(BindingOwner binder, int id) {
        index = id;
        owner = binder;
    }

    /** The field's text changed: it goes back into the view model's input (two-way binding). */
    @Override
    public void onChange() {
        owner.onInputChanged(index);
    }
}
