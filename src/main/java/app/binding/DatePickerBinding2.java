/*
 * Holds a DatePicker and the Button that confirms the picked date, storing both view references
 * with no bound variables or watched fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding2 extends ViewDataBinding {

    public final Button confirmButton;

    public final DatePicker datePicker;

    public DatePickerBinding2(Object _bindingComponent, View _root,
        Button confirmButton, DatePicker datePicker) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
    }

}
