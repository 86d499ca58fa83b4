/*
 * Holds the views of a chat-style screen, an included media card binding and seven bindable
 * variables, for a concrete subclass to fill. The constructor only stores the views it is given in
 * final fields. setOnline, setMuted and setItem are left for the subclass to implement, so they
 * are where values reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

import app.ui.thumbnail.ListItemState;

public abstract class ChatScreenBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatTextView statusText;
    public final AppCompatTextView badgeText;
    public final AppCompatEditText inputField;
    public final MaterialButton sendButton;
    public final TextView countText;
    public final TextView timeText;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final TextView nameText;
    public final RecyclerView messageList;
    public final View divider;
    public final CustomShapeableImageView avatar;
    public final TextView emptyText;
    public final MotionLayout motionLayout;
    public final MediaCardBinding mediaBinding;
    /**
     * These variables are never written in this class, so each stays null until a subclass or
     * caller assigns it.
     */
    public Boolean online;
    public Boolean muted;
    public Adapter leftLayoutManager;
    public Adapter rightLayoutManager;
    public CharSequence hint;
    public String firstLabel;
    public String secondLabel;

    /**
     * The parameters arrive in a different order from the fields, so each is matched by name;
     * recyclerView is stored as messageList.
     */
    public ChatScreenBinding(
            Object object,
            View view,
            AppCompatImageButton backButton,
            MaterialButton sendButton,
            View divider,
            AppCompatEditText inputField,
            CustomShapeableImageView avatar,
            MotionLayout motionLayout,
            RecyclerView recyclerView,
            SwitchCompat firstSwitch,
            SwitchCompat secondSwitch,
            TextView nameText,
            AppCompatTextView statusText,
            TextView countText,
            TextView timeText,
            AppCompatTextView badgeText,
            TextView emptyText,
            MediaCardBinding mediaBinding
    ) {
        // The third argument is the number of observable local fields ViewDataBinding tracks for
        // changes, and this binding asks for one slot.
        super(object, view, 1);

        this.backButton = backButton;
        this.sendButton = sendButton;
        this.divider = divider;
        this.inputField = inputField;
        this.avatar = avatar;
        this.motionLayout = motionLayout;
        this.messageList = recyclerView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.nameText = nameText;
        this.statusText = statusText;
        this.countText = countText;
        this.timeText = timeText;
        this.badgeText = badgeText;
        this.emptyText = emptyText;
        this.mediaBinding = mediaBinding;
    }

    public abstract void setOnline(Boolean val);

    public abstract void setMuted(Boolean val);

    /**
     * Takes the whole row state in one call; unlike online and muted it has no field in this
     * class, so the subclass keeps it.
     */
    public abstract void setItem(ListItemState val);
}
