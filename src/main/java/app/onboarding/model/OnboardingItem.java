package app.onboarding.model;

/**
 * <p>Data class for onboarding item data.
 *
 * @property animationRes The animation resource id for the item.
 * @property titleRes The string resource id for the title of the item.
 * @property subTitleRes The string resource id for the sub title of the item.
 */
public final class OnboardingItem {
    public final int animationRes;
    /**
     * Three int resource ids; all three take part in equals and hashCode.
     */
    public OnboardingItem(int animationRes, int titleRes, int subTitleRes) {
        this.animationRes = animationRes;
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
    }
    public final int titleRes;
    public final int subTitleRes;

    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof OnboardingItem)) { return false; }
        OnboardingItem onboardingItem = (OnboardingItem) object;
        return this.animationRes == onboardingItem.animationRes
                && this.titleRes == onboardingItem.titleRes
                && this.subTitleRes == onboardingItem.subTitleRes
        ;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the three ids, in field order; int overflow wraps
        // silently.
        int i = this.animationRes;
        i = (i * 31) + this.titleRes;
        i = (i * 31) + this.subTitleRes;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnboardingItem(")
                .append("animationRes=").append(this.animationRes)
                .append(", titleRes=").append(this.titleRes)
                .append(", subTitleRes=").append(this.subTitleRes)
                .append(")");
        return sb.toString();
    }

}
