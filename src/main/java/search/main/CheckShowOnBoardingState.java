/*
 * OnBoardingAction singleton that carries no data, so equality comes down to a class check,
 * hashCode is a single fixed constant and toString yields CheckShowOnBoarding.
 */
package search.main;

public final class CheckShowOnBoardingState implements OnBoardingAction {
    public static final CheckShowOnBoardingState INSTANCE = new CheckShowOnBoardingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckShowOnBoardingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 330187400;
    }

    @Override
    public final String toString() {
        return "CheckShowOnBoarding";
    }
}
