/*
 * Stateless singleton Effect: all instances are equal by type, share one fixed hash code, and
 * print as ShowTobeCelebEffect.
 */
package feed;

public final class TobeCelebEffect implements Effect {
    public static final TobeCelebEffect INSTANCE = new TobeCelebEffect();

    public TobeCelebEffect() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TobeCelebEffect;
    }

    public int hashCode() {
        return -1117464170;
    }

    public String toString() {
        return "ShowTobeCelebEffect";
    }

}
