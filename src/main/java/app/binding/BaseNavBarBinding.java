/*
 * Holds the views of a bottom navigation bar and exposes most of them again under tab names, and
 * some a third time through getters. Each alias is a final field set in the constructor to the
 * very object passed for another field, so both names reach one view. The static inflate gets the
 * binding for the bar's layout through the library's registry.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseNavBarBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final View divider;

	@androidx.annotation.NonNull
	public final AppCompatImageView iconView;

	@androidx.annotation.NonNull
	public final AppCompatTextView titleText;

	@androidx.annotation.NonNull
	public final AppCompatTextView subtitleText;

  public static final int unusedPadding = 0;

	@androidx.annotation.NonNull
	public final AppCompatTextView valueText;

	@androidx.annotation.NonNull
	public final AppCompatTextView labelText;

	@androidx.annotation.NonNull
	public final AppCompatTextView hintText;

	@androidx.annotation.NonNull
	public final FrameLayout badgeContainer;

	@androidx.annotation.NonNull
	public final AppCompatTextView badgeText;


	public BaseNavBarBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull AppCompatImageView iconView, @androidx.annotation.NonNull AppCompatTextView titleText, @androidx.annotation.NonNull AppCompatTextView subtitleText, @androidx.annotation.NonNull AppCompatTextView valueText, @androidx.annotation.NonNull AppCompatTextView labelText, @androidx.annotation.NonNull AppCompatTextView hintText, @androidx.annotation.NonNull FrameLayout badgeContainer, @androidx.annotation.NonNull AppCompatTextView badgeText) {
		super(bindingComponent, rootArg, 0);
		this.divider = divider;
		this.iconView = iconView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.labelText = labelText;
		this.hintText = hintText;
		this.badgeContainer = badgeContainer;
		this.badgeText = badgeText;
		// Alias pairs: divider is navigationRoot, iconView is cameraButton, titleText is homeTab,
		// subtitleText is benefitsTab, valueText is secondTab, labelText is searchTab, and
		// badgeContainer is profileTab.
		this.navigationRoot = divider;
		this.cameraButton = iconView;
		this.benefitsTab = subtitleText;
		this.searchTab = labelText;
		this.secondTab = valueText;
		this.homeTab = titleText;
		this.profileTab = badgeContainer;
	}

	/**
	 * Declared after the constructor but assigned inside it, as Java requires of final fields.
	 */
	public final View navigationRoot;
	public final AppCompatImageView cameraButton;
	public final AppCompatTextView benefitsTab;
	public final AppCompatTextView searchTab;
	public final AppCompatTextView secondTab;
	public final AppCompatTextView homeTab;
	public final FrameLayout profileTab;

	public static BaseNavBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// The return type is inferred from the generic method, so if the layout's binding is not a
		// BaseNavBarBinding the call throws ClassCastException.
		return androidx.databinding.DataBindingUtil.inflate(inflater, io.ixteto.th.R.layout.broken_bottom_bar, root, attachToRoot);
	}

	public AppCompatTextView getIvProfileNotice() {
		return hintText;
	}

	public AppCompatTextView getIvMenuSearchNew() {
		// Returns the same view as secondTab.
		return valueText;
	}

	public AppCompatTextView getTextTobeCeleb() {
		return badgeText;
	}
}
