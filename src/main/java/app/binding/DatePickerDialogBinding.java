package app.binding;

import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

/**
 * The 1 passed up matches the nested header binding.
 */
public abstract class DatePickerDialogBinding extends ViewDataBinding {

    public final DatePicker picker;
    public final EditProfileToolbarBinding header;
    /** The header view under the name its bindings read. */
    public final EditProfileToolbarBinding datePickerInclude;

    public DatePickerDialogBinding(Object _bindingComponent, View _root, DatePicker picker, EditProfileToolbarBinding header
    ) {
        super(_bindingComponent, _root, 1);
        this.picker = picker;
        this.header = header;
        this.datePickerInclude = this.header;
    }

    // The birthday collectors' name for the picker.
    public DatePicker getDatePicker() {
        return picker;
    }
}
