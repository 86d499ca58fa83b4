/*
 * Field-free OnBoardingAction singleton; equals accepts any instance of this class, hashCode is a
 * fixed constant that agrees with that equality, and toString gives GetRecommendedKeywords.
 */
package search.main;

public final class GetRecommendedKeywordsState implements OnBoardingAction {
    public static final GetRecommendedKeywordsState INSTANCE = new GetRecommendedKeywordsState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetRecommendedKeywordsState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 722577575;
    }

    @Override
    public final String toString() {
        return "GetRecommendedKeywords";
    }
}
