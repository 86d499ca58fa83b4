/*
 * Holds four switches and an icon for a settings screen, plus four boolean fields named for the
 * same settings. The fields are primitives that start false and are not linked to the switches
 * here, so reading one tells nothing about a switch's checked state. getBtnBack returns the icon
 * under another name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

public abstract class BaseSwitchSettingsBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final SwitchCompat locationSwitch;
	public boolean isLocationOn;

	@androidx.annotation.NonNull
	public final SwitchCompat privateSwitch;
	public boolean isNotificationsOn;

	@androidx.annotation.NonNull
	public final SwitchCompat notificationSwitch;

	@androidx.annotation.NonNull
	public final SwitchCompat darkModeSwitch;
	public boolean isDarkModeOn;
	public boolean isPrivateOn;

	@androidx.annotation.NonNull
	public final AppCompatImageView iconView;

	public BaseSwitchSettingsBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull AppCompatImageView iconView, @androidx.annotation.NonNull SwitchCompat notificationSwitch, @androidx.annotation.NonNull SwitchCompat darkModeSwitch, @androidx.annotation.NonNull SwitchCompat privateSwitch, @androidx.annotation.NonNull SwitchCompat locationSwitch) {
		// The constructor takes icon, notification, dark mode, private, location in that order,
		// which differs from the field order.
		super(bindingComponent, rootArg, 0);
		this.iconView = iconView;
		this.notificationSwitch = notificationSwitch;
		this.darkModeSwitch = darkModeSwitch;
		this.privateSwitch = privateSwitch;
		this.locationSwitch = locationSwitch;
	}

	/** The back button, under the name the notification settings screen reads it by. */
	public AppCompatImageView getBtnBack() {
		return iconView;
	}
}
