/*
 * Marker interface with no members that groups the onboarding action singletons.
 */
package search.main;

public interface OnBoardingAction {
}
