package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * The birthday step of sign-up (sign_up_birthday_step): a date picker and its confirm button.
 */
public abstract class BirthdayStepBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final DatePicker datePicker;

    public BirthdayStepBinding(Object component, View root, Button btnConfirm, DatePicker datePicker) {
        super(component, root, 0);
        this.btnConfirm = btnConfirm;
        this.datePicker = datePicker;
    }
}
