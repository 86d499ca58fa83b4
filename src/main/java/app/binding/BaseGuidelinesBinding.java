package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds one button and one message text view.
 */
public abstract class BaseGuidelinesBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final AppCompatButton primaryButton;

  public static final int unusedPadding = 0;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView messageText;


	/**
	 * Local field count is 0; views are stored as passed.
	 */
	public BaseGuidelinesBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull AppCompatButton primaryButton, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView messageText) {
		super(bindingComponent, rootArg, 0);
		this.primaryButton = primaryButton;
		this.messageText = messageText;
	}

	/** Inflates layout dialog_warning_limit_feed (the feed limit warning dialog). */
	public static BaseGuidelinesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return (BaseGuidelinesBinding) inflateInternal(inflater, io.ixteto.th.R.layout.dialog_warning_limit_feed, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/** The dialog's confirm button, under the name the limit warning dialog reads. */
	public AppCompatButton getBtnOK() {
		return primaryButton;
	}

	/** The community guidelines link, under the name the limit warning dialog reads. */
	public androidx.appcompat.widget.AppCompatTextView getTvCommunityGuidelines() {
		return messageText;
	}
}
