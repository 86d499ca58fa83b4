/*
 * Stateless OnBoardingAction singleton with no fields: any two instances of the class are equal,
 * hashCode always returns one fixed constant and toString returns AlreadyShowOnBoarding.
 */
package search.main;

public final class AlreadyShowOnBoardingState implements OnBoardingAction {
    public static final AlreadyShowOnBoardingState INSTANCE = new AlreadyShowOnBoardingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreadyShowOnBoardingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1292996568;
    }

    @Override
    public final String toString() {
        return "AlreadyShowOnBoarding";
    }
}
