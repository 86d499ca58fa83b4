/*
 * Immutable EditorAction carrying one float speed, with value-based equality.
 */
package app.editor.action2;

public final class ChangeSpeed implements EditorAction {
    public final float speed;

    @Override
    public String toString() {
        return "ChangeSpeed(speed=" + this.speed + ")";
    }

    @Override
    public int hashCode() {
        // floatToIntBits gives all NaNs one hash and separates 0.0f from -0.0f, matching
        // Float.compare in equals.
        return Float.floatToIntBits(this.speed);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangeSpeed) {
                ChangeSpeed that = (ChangeSpeed) other;
                // Float.compare is used rather than ==, so two NaN speeds are equal here, while
                // 0.0f and -0.0f are not.
                if (Float.compare(this.speed, that.speed) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ChangeSpeed(float speed) {
        this.speed = speed;
    }

    public final float getSpeed() {
        return this.speed;
    }
}
