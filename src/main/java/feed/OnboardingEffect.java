package feed;

/**
 * This effect has no state. Every instance is equal, so INSTANCE is enough.
 */
public final class OnboardingEffect implements Effect {
    public static final OnboardingEffect INSTANCE = new OnboardingEffect();

    public OnboardingEffect() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnboardingEffect;
    }

    public int hashCode() {
        return 1353124208;
    }

    public String toString() {
        return "ShowOnboardingEffect";
    }

}
