/*
 * Stateless singleton Effect: all instances compare equal, share one fixed hash code, and print as
 * ShowMarketingPopupEffect.
 */
package feed;

public final class MarketingPopupEffect implements Effect {
    public static final MarketingPopupEffect INSTANCE = new MarketingPopupEffect();

    public MarketingPopupEffect() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MarketingPopupEffect;
    }

    public int hashCode() {
        return -1405883589;
    }

    public String toString() {
        return "ShowMarketingPopupEffect";
    }

}
