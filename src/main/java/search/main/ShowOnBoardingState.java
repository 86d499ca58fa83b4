/*
 * Field-free singleton implementing DeleteFollowParams: any instance of this class equals any
 * other, hashCode returns a fixed constant and toString returns ShowOnBoarding.
 */
package search.main;

public final class ShowOnBoardingState implements DeleteFollowParams {
    /**
     * Shared instance; because equality is by class, any other instance also matches it.
     */
    public static final ShowOnBoardingState INSTANCE = new ShowOnBoardingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowOnBoardingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1574615611;
    }

    @Override
    public final String toString() {
        return "ShowOnBoarding";
    }
}
