/*
 * Editor intent that carries a float speed. Equality uses Float.compare, so NaN equals NaN and
 * 0.0f differs from -0.0f. This matches hashCode's floatToIntBits, which gives one bit pattern for
 * NaN.
 */
package app.editor.events;

public final class ChangeSpeed implements EditorIntent {
    public final float speed;

    public ChangeSpeed(float speed) {
        this.speed = speed;
    }

    public final float getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ChangeSpeed) && Float.compare(speed, ((ChangeSpeed) other).speed) == 0);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(speed);
    }

    @Override
    public String toString() {
        return "ChangeSpeed(speed=" + speed + ")";
    }
}
