/*
 * Holds a notification row's views: an action button, a user image, a status icon, the main layout
 * and a description. A subclass passes them in that order, and the binding observes no local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class NotificationBaseBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialButton actionButton;
  public final ImageView imageUser;
  public final AppCompatImageView ivStatus;
  public final ConstraintLayout mainLayout;
  public final TextView tvDescription;

  public NotificationBaseBinding(Object obj, View view, MaterialButton materialButton,
      ImageView imageView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout,
      TextView textView) {
    // 0 local field slots: no included binding or observable is tracked here.
    super(obj, view, 0);
    this.actionButton = materialButton;
    this.imageUser = imageView;
    this.ivStatus = appCompatImageView;
    this.mainLayout = constraintLayout;
    this.tvDescription = textView;
  }
}
