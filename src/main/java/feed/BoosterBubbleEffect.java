/*
 * Stateless singleton Effect: every instance equals every other, all share one fixed hash code,
 * and each prints as ShowBoosterBubbleEffect.
 */
package feed;

public final class BoosterBubbleEffect implements Effect {
    public static final BoosterBubbleEffect INSTANCE = new BoosterBubbleEffect();

    public BoosterBubbleEffect() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BoosterBubbleEffect;
    }

    public int hashCode() {
        return -1095554935;
    }

    public String toString() {
        return "ShowBoosterBubbleEffect";
    }

}
