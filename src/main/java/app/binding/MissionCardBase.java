/*
 * Holds a mission card with seven included switch rows, a label, a divider and a Boolean checked
 * state. Each row binding is stored twice: once as rowOne to rowSeven by layout position, and once
 * under a weekday name. getStep1 to getStep7 return the rows in weekday order, Monday first.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MissionCardBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    
    public final MaterialCardView cardView;
    public final SwitchBaseBinding rowFive;
    public final SwitchBaseBinding rowFour;
    public final SwitchBaseBinding rowOne;
    public final SwitchBaseBinding rowSeven;
    public final SwitchBaseBinding rowSix;
    public final SwitchBaseBinding rowThree;
    public final SwitchBaseBinding rowTwo;
    public final View divider;
    public final MaterialTextView textLabel;
    public final SwitchBaseBinding monday;
    public final SwitchBaseBinding tuesday;
    public final SwitchBaseBinding wednesday;
    public final SwitchBaseBinding thursday;
    public final SwitchBaseBinding friday;
    public final SwitchBaseBinding saturday;
    public final SwitchBaseBinding sunday;
    
    public Boolean checked;

    public MissionCardBase(Object obj, View view, MaterialCardView cardView, SwitchBaseBinding switchBaseBinding, SwitchBaseBinding switchBaseBinding2, SwitchBaseBinding switchBaseBinding3, SwitchBaseBinding switchBaseBinding4, MaterialTextView materialTextView, SwitchBaseBinding switchBaseBinding5, SwitchBaseBinding switchBaseBinding6, View view2, SwitchBaseBinding switchBaseBinding7) {
        // The local field count of 7 matches the seven included switch rows.
        super(obj, view, 7);
        this.cardView = cardView;
        this.rowOne = switchBaseBinding;
        this.rowTwo = switchBaseBinding2;
        this.rowThree = switchBaseBinding3;
        this.rowFour = switchBaseBinding4;
        this.textLabel = materialTextView;
        this.rowFive = switchBaseBinding5;
        this.rowSix = switchBaseBinding6;
        this.divider = view2;
        this.rowSeven = switchBaseBinding7;
        // The weekday aliases follow a different order than the rows: Monday is rowTwo, Tuesday
        // rowSix, Wednesday rowSeven, Thursday rowFive, Friday rowOne, Saturday rowThree and
        // Sunday rowFour.
        this.monday = switchBaseBinding2;
        this.tuesday = switchBaseBinding6;
        this.wednesday = switchBaseBinding7;
        this.thursday = switchBaseBinding5;
        this.friday = switchBaseBinding;
        this.saturday = switchBaseBinding3;
        this.sunday = switchBaseBinding4;
    }

    public abstract void setChecked(Boolean bool);

    public SwitchBaseBinding getStep1() {
        // getStepN returns the row behind the Nth weekday field, e.g. getStep3 returns rowSeven,
        // the same object as wednesday.
        return rowTwo;
    }

    public SwitchBaseBinding getStep2() {
        return rowSix;
    }

    public SwitchBaseBinding getStep3() {
        return rowSeven;
    }

    public SwitchBaseBinding getStep4() {
        return rowFive;
    }

    public SwitchBaseBinding getStep5() {
        return rowOne;
    }

    public SwitchBaseBinding getStep6() {
        return rowThree;
    }

    public SwitchBaseBinding getStep7() {
        return rowFour;
    }

    public MaterialTextView getTextTooltip() {
        return textLabel;
    }

    public View getViewHorn() {
        return divider;
    }

    public Boolean isVisible() {
        // Returns the stored Boolean as is, so the result can be null.
        return checked;
    }

    public void setVisible(Boolean visible) {
        // Goes through the abstract setChecked rather than writing checked directly.
        setChecked(visible);
    }
}
