/*
 * Sign-up action that carries one step number; two SaveSteps are equal when their steps match.
 */
package app.signup.state;


public final class SaveStep implements SignUpAction {
    public final int step;

    public SaveStep(int step) {
        this.step = step;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SaveStep) && this.step == ((SaveStep) other).step;
    }

    public final int getStep() {
        return this.step;
    }

    public int hashCode() {
        // The step itself is the hash, so SaveStep(3) hashes to 3, which is consistent with
        // equals.
        return this.step;
    }

    public String toString() {
        return "SaveStep(step=" + this.step + ")";
    }
}
