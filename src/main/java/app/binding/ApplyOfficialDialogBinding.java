/*
 * Holds the confirm button, cancel button and message text of the view_apply_official_dialog
 * layout, and inflates that layout into a concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public abstract class ApplyOfficialDialogBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final Button cancelButton;
    public final TextView messageText;

    public ApplyOfficialDialogBinding(Object _bindingComponent, View _root, MaterialButton materialButton, Button button, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = materialButton;
        this.cancelButton = button;
        this.messageText = textView;
    }

    public static ApplyOfficialDialogBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller gets a detached root to
        // place, for example as a dialog's content; the default binding component comes from
        // DataBindingUtil.
        return (ApplyOfficialDialogBinding) inflateInternal(inflater, R.layout.view_apply_official_dialog, null, false, component);
    }
}
