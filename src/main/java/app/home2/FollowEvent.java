/*
 * Marker type with no members, shared by EnableScrollEvent, OpenRecommendEvent and
 * ShowPointAnimationEvent.
 */
package app.home2;

public interface FollowEvent {
}
