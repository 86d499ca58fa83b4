/*
 * Holds the views of a three-column stats layout: icons, values, labels, sub-labels, two hints,
 * two dividers, two Flow helpers and the enclosing layout. It also keeps nullable contact strings,
 * such as names, email, phone, city and country, as plain fields. Subclasses supply setters for
 * some of those strings, two refresh hooks, and methods that take view-time strings or set
 * maximums. The constructor stores each view in the field of the same name, but its parameter
 * order differs from the field order, so callers must follow the parameter list.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

public abstract class BaseLevelInfoBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout statsLayout;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView valueOne;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView labelTwo;

	/**
	 * Flow helpers lay out the views they reference by ID; which views each one references is set
	 * in the layout, not in this class.
	 */
	@androidx.annotation.NonNull
	public final Flow bottomFlow;
	/**
	 * Plain nullable strings, null until a setter or a direct write sets them.
	 */
	@androidx.annotation.Nullable
	public String email;

	@androidx.annotation.NonNull
	public final View followersDivider;
	@androidx.annotation.Nullable
	public String phone;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView hintOne;
	/**
	 * lastName has an abstract setter and firstName does not, so firstName changes only by writing
	 * the field.
	 */
	@androidx.annotation.Nullable
	public String lastName;
	@androidx.annotation.Nullable
	public String firstName;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView valueThree;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView hintTwo;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView iconOne;
	@androidx.annotation.Nullable
	public String city;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView labelOne;
	@androidx.annotation.Nullable
	public String country;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView subLabelTwo;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView subLabelOne;

	@androidx.annotation.NonNull
	public final View followingDivider;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView subLabelThree;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView iconThree;

	@androidx.annotation.NonNull
	public final Flow topFlow;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView iconTwo;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView valueTwo;

	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatTextView labelThree;


  /**
   * Subclasses implement these setters; each one accepts null.
   */
  public abstract void setEmail(@androidx.annotation.Nullable String email);

  public abstract void setPhone(@androidx.annotation.Nullable String phone);

  public abstract void setLastName(@androidx.annotation.Nullable String lastName);

  /**
   * Takes no argument, so whatever it shows must come from state the binding or its subclass
   * already holds.
   */
  public abstract void refreshStats();

  /**
   * Also takes nothing, so it too can draw only on state the binding already holds.
   */
  public abstract void refreshBadges();

	public BaseLevelInfoBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull View followersDivider, @androidx.annotation.NonNull View followingDivider, @androidx.annotation.NonNull Flow topFlow, @androidx.annotation.NonNull Flow bottomFlow, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconOne, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconTwo, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconThree, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout statsLayout, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueOne, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueTwo, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueThree, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView labelOne, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView labelTwo, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView labelThree, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subLabelOne, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subLabelTwo, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subLabelThree, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hintOne, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hintTwo) {
		// Zero observed-field slots: the string fields are plain, not observables the base class
		// tracks.
		super(bindingComponent, rootArg, 0);
		this.followersDivider = followersDivider;
		this.followingDivider = followingDivider;
		this.topFlow = topFlow;
		this.bottomFlow = bottomFlow;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.statsLayout = statsLayout;
		this.valueOne = valueOne;
		this.valueTwo = valueTwo;
		this.valueThree = valueThree;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.subLabelOne = subLabelOne;
		this.subLabelTwo = subLabelTwo;
		this.subLabelThree = subLabelThree;
		this.hintOne = hintOne;
		this.hintTwo = hintTwo;
	}

    /**
     * Each of the three view-time setters takes one String, while the two max setters take none.
     */
    public abstract void setOfficialViewTime(String OfficialViewTime);

    /**
     * Abstract like setBenefitsMax, so what it sets lies wholly in the subclass.
     */
    public abstract void setSecondaryBenefitsMax();

    public abstract void setSecondaryViewTime(String SecondaryViewTime);

    public abstract void setBenefitsMax();

    public abstract void setCreatorViewTime(String CreatorViewTime);
}
