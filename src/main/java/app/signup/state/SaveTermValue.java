/*
 * Immutable sign-up action carrying a term's int value and an on/off flag, with equality, hash and
 * text built from both fields.
 */
package app.signup.state;

/**
 * Responsible to save the value of a term
 */
public final class SaveTermValue implements SignUpAction {
    public final int termsValue;

    public final boolean isOn;

    public SaveTermValue(int termsValue, boolean isOn) {
        this.termsValue = termsValue;
        this.isOn = isOn;
    }

    public final int getTermsValue() {
        return termsValue;
    }

    public final boolean isOn() {
        return isOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveTermValue)) return false;
        SaveTermValue that = (SaveTermValue) other;
        // Both fields must match, so (3, true) and (3, false) are different actions.
        return termsValue == that.termsValue && isOn == that.isOn;
    }

    @Override
    public final int hashCode() {
        int result = termsValue;
        // For termsValue 3: isOn true gives 31*3+1 = 94, and false gives 93.
        result = 31 * result + (isOn ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with SaveTerm, not the class name, e.g. "SaveTerm(termsValue=3,
        // isOn=true)".
        return "SaveTerm(termsValue=" + termsValue + ", isOn=" + isOn + ")";
    }
}
