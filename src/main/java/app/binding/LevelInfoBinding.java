/*
 * Binds the level info screen by formatting six string variables into six text views with two
 * format strings: benefits max per day and view time over last week. Each setter stores its value,
 * sets its own dirty bit from 0x1 to 0x20, notifies observers and requests a rebind. invalidateAll
 * sets 0x40, which every text's mask includes. executeBindings takes and clears the flags under
 * the lock, builds only the strings whose bits are set, and then writes those texts. The
 * constructor maps 27 views across several roots and keeps the base's views under new names.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LevelInfoBinding extends BaseLevelInfoBinding {
	// The base's views under the names this binding reads them by.
	public final View firstDivider;
	public final View secondDivider;
	public final Flow firstFlow;
	public final Flow secondFlow;
	public final AppCompatImageView firstLevelImage;
	public final AppCompatImageView secondLevelImage;
	public final AppCompatImageView thirdLevelImage;
	public final ConstraintLayout levelLayout;
	public final AppCompatTextView footerText;
	public final AppCompatTextView officialBenefitsText;
	public final AppCompatTextView secondaryBenefitsText;
	public final AppCompatTextView creatorBenefitsText;
	public final AppCompatTextView firstLevelText;
	public final AppCompatTextView secondLevelText;
	public final AppCompatTextView thirdLevelText;
	public final AppCompatTextView secondaryViewTimeText;
	public final AppCompatTextView officialViewTimeText;
	public final AppCompatTextView creatorViewTimeText;
	// The bound variables that the setters and executeBindings use under these names.
	public String benefitsMax;
	public String creatorViewTime;
	public String officialBenefitsMax;
	public String officialViewTime;
	public String secondaryBenefitsMax;
	public String secondaryViewTime;
	/**
	 * The id-mapped views take slots 18 to 26 of the 27-slot array. The constructor casts the
	 * other slots by position.
	 */
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.ivLevelCreator, 18);
		viewIndices.put(R.id.dividerCreator, 19);
		viewIndices.put(R.id.ivLevelOfficial, 20);
		viewIndices.put(R.id.tvLvCreator, 21);
		viewIndices.put(R.id.tvBenefitsCreator, 22);
		viewIndices.put(R.id.tvReqCreator2, 23);
		viewIndices.put(R.id.tvLvOfficial, 24);
		viewIndices.put(R.id.tvBenefitsOfficial, 25);
		viewIndices.put(R.id.tvReqOfficial, 26);
	}


	/**
	 * Starts at -1, so the binding counts as pending until the first pass; invalidateAll then sets
	 * it to 0x40.
	 */
	public long dirtyFlags = -1L;

	/**
	 * The layout has more than one root view, so views are mapped across the whole roots array and
	 * roots[0] serves as the base's root.
	 */
	public LevelInfoBinding(View[] roots) {
		this(roots, ViewDataBinding.mapBindings(null, roots, 27, null, viewIndices));
	}

	// Views are mapped once and then handed to the base class.
	private LevelInfoBinding(View[] roots, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order. For example,
		// slot 26, mapped from tvReqOfficial, is the last argument and slot 15 is the
		// ConstraintLayout.
		super((Object) null, roots[0], (View) bindings[1], (View) bindings[3], (Flow) bindings[6], (Flow) bindings[5],
				(AppCompatImageView) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
				(ConstraintLayout) bindings[15], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[8],
				(AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7],
				(AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11],
				(AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[26]);
		// Each field refers to the same view object as its base field, so work done through either
		// name reaches one view.
		this.firstDivider = followersDivider;
		this.secondDivider = followingDivider;
		this.firstFlow = bottomFlow;
		this.secondFlow = topFlow;
		this.firstLevelImage = iconOne;
		this.secondLevelImage = iconTwo;
		this.thirdLevelImage = iconThree;
		this.levelLayout = statsLayout;
		this.footerText = labelTwo;
		this.officialBenefitsText = valueTwo;
		this.secondaryBenefitsText = labelThree;
		this.creatorBenefitsText = valueThree;
		this.firstLevelText = subLabelTwo;
		this.secondLevelText = subLabelOne;
		this.thirdLevelText = labelOne;
		this.secondaryViewTimeText = subLabelThree;
		this.officialViewTimeText = hintOne;
		this.creatorViewTimeText = valueOne;
		firstDivider.setTag(null);
		secondDivider.setTag(null);
		firstFlow.setTag(null);
		secondFlow.setTag(null);
		firstLevelImage.setTag(null);
		secondLevelImage.setTag(null);
		thirdLevelImage.setTag(null);
		levelLayout.setTag(null);
		footerText.setTag(null);
		officialBenefitsText.setTag(null);
		secondaryBenefitsText.setTag(null);
		creatorBenefitsText.setTag(null);
		firstLevelText.setTag(null);
		secondLevelText.setTag(null);
		thirdLevelText.setTag(null);
		secondaryViewTimeText.setTag(null);
		officialViewTimeText.setTag(null);
		creatorViewTimeText.setTag(null);

		// setRootTag records this binding on every root, as the single-root bindings do with
		// R.id.dataBinding.
		setRootTag(roots);

		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String benefitsMax = this.benefitsMax;
		String creatorViewTime = this.creatorViewTime;
		String officialBenefitsMax = this.officialBenefitsMax;
		String secondaryViewTime = this.secondaryViewTime;
		String officialViewTime = this.officialViewTime;
		String secondaryBenefitsMax = this.secondaryBenefitsMax;
		String creatorBenefitsString;
		String creatorViewString;
		String officialBenefitsString;
		String secondaryViewString;
		String officialViewString;
		String secondaryBenefitsString;
		// Mask 0x41 pairs benefitsMax's bit 0x1 with the full-rebind bit 0x40, and each of the six
		// masks pairs one setter bit with 0x40. For example, after only setCreatorViewTime marks
		// 0x2, just the creator view-time string is built; the other five stay null and their
		// views are not touched.
		if ((dirtyFlags & 0x41L) != 0) {

			// The format string is read from the target view's resources, so it follows that
			// view's configuration.
			creatorBenefitsString = String.format(creatorBenefitsText.getResources().getString(R.string.level_benefits_max_per_day), benefitsMax);
		} else {
			creatorBenefitsString = null;
		}
		if ((dirtyFlags & 0x42L) != 0) {

			creatorViewString = String.format(creatorViewTimeText.getResources().getString(R.string.level_viewtime_over_per_lastweek), creatorViewTime);
		} else {
			creatorViewString = null;
		}
		if ((dirtyFlags & 0x44L) != 0) {

			officialBenefitsString = String.format(officialBenefitsText.getResources().getString(R.string.level_benefits_max_per_day), officialBenefitsMax);
		} else {
			officialBenefitsString = null;
		}
		if ((dirtyFlags & 0x48L) != 0) {

			secondaryViewString = String.format(secondaryViewTimeText.getResources().getString(R.string.level_viewtime_over_per_lastweek), secondaryViewTime);
		} else {
			secondaryViewString = null;
		}
		if ((dirtyFlags & 0x50L) != 0) {

			officialViewString = String.format(officialViewTimeText.getResources().getString(R.string.level_viewtime_over_per_lastweek), officialViewTime);
		} else {
			officialViewString = null;
		}
		if ((dirtyFlags & 0x60L) != 0) {

			secondaryBenefitsString = String.format(secondaryBenefitsText.getResources().getString(R.string.level_benefits_max_per_day), secondaryBenefitsMax);
		} else {
			secondaryBenefitsString = null;
		}
		// The writes reuse the same masks as the builds, so a view is set only when its string was
		// built in this pass.
		if ((dirtyFlags & 0x44L) != 0) {

			TextViewBindingAdapter.setText(officialBenefitsText, officialBenefitsString);
		}
		if ((dirtyFlags & 0x60L) != 0) {

			TextViewBindingAdapter.setText(secondaryBenefitsText, secondaryBenefitsString);
		}
		if ((dirtyFlags & 0x41L) != 0) {

			TextViewBindingAdapter.setText(creatorBenefitsText, creatorBenefitsString);
		}
		if ((dirtyFlags & 0x48L) != 0) {

			TextViewBindingAdapter.setText(secondaryViewTimeText, secondaryViewString);
		}
		if ((dirtyFlags & 0x50L) != 0) {

			TextViewBindingAdapter.setText(officialViewTimeText, officialViewString);
		}
		if ((dirtyFlags & 0x42L) != 0) {

			TextViewBindingAdapter.setText(creatorViewTimeText, creatorViewString);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 alone matches all six masks, so every text is reformatted, including those
			// whose variable is still null.
			dirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int index) {
		return false;
	}

	@Override
	public void setOfficialViewTime(String OfficialViewTime) {
		this.officialViewTime = OfficialViewTime;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(175);
		requestRebind();
	}

	@Override
	public void setSecondaryBenefitsMax() {
		// Stores the fixed value "300" rather than a parameter, then marks bit 0x20 so the next
		// pass rebuilds secondaryBenefitsText.
		this.secondaryBenefitsMax = "300";
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(172);
		requestRebind();
	}

	@Override
	public void setSecondaryViewTime(String SecondaryViewTime) {
		this.secondaryViewTime = SecondaryViewTime;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(173);
		requestRebind();
	}


	@Override
	public void setBenefitsMax() {
		// Stores the fixed value "500" and marks bit 0x1, which rebuilds creatorBenefitsText on
		// the next pass.
		this.benefitsMax = "500";
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(174);
		requestRebind();
	}

	@Override
	public void setCreatorViewTime(String CreatorViewTime) {
		this.creatorViewTime = CreatorViewTime;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(176);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only the three view-time variables are routed by id. The two benefit limits change only
		// through their no-argument setters, and any other id returns false.
		if (BR.secondaryViewTime == variableId) {
			setSecondaryViewTime((String) variable);
		} else if (BR.officialViewTime == variableId) {
			setOfficialViewTime((String) variable);
		} else if (BR.creatorViewTime == variableId) {
			setCreatorViewTime((String) variable);
		} else {
			return false;
		}
		return true;
	}

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    // The level screen hands the official and second levels' weekly view times in under these
    // names (LevelFragment).
    @Override
    public void setEmail(String email) {
        // Goes through setOfficialViewTime, so it marks bit 0x10 and refreshes
        // officialViewTimeText.
        setOfficialViewTime(email);
    }

    @Override
    public void setPhone(String phone) {
        // Goes through setSecondaryViewTime, so it marks bit 0x8 and refreshes
        // secondaryViewTimeText.
        setSecondaryViewTime(phone);
    }

    private String mLastNameValue;

    @Override
    public void setLastName(String lastName) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.mLastNameValue = lastName;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void refreshStats() {
        // Both refresh calls fall back to a full rebind, which reformats all six texts from the
        // values already stored.
        invalidateAll();
    }

    @Override
    public void refreshBadges() {
        invalidateAll();
    }
}
