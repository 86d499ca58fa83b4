/*
 * Holds the two text views of a comment action row and a nullable selection flag, with abstract
 * setters for the checked and shimmer states and getters that return the two views under other
 * names.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseCommentActionsBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final AppCompatTextView onView;

	@androidx.annotation.Nullable
	public Boolean isSelected;

	@androidx.annotation.NonNull
	public final AppCompatTextView offView;

  /**
   * Takes a boxed Boolean, so null is accepted alongside true and false.
   */
  public abstract void setChecked(@androidx.annotation.Nullable Boolean isSelected);

	public BaseCommentActionsBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull AppCompatTextView onView, @androidx.annotation.NonNull AppCompatTextView offView) {
		super(bindingComponent, rootArg, 0);
		this.onView = onView;
		this.offView = offView;
	}

    public abstract void setShowShimmer(Boolean ShowShimmer);

    // The blocked-me screen's names for the two actions (reply and like).
    public AppCompatTextView getTvReply() {
        return onView;
    }

    public AppCompatTextView getTvLike() {
        return offView;
    }
}
