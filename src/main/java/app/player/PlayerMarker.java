package app.player;

/**
 * Empty marker interface with no members.
 */
public interface PlayerMarker {
}
