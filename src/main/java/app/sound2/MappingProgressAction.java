/*
 * Marker interface grouping progress actions; it declares no members.
 */
package app.sound2;

public interface MappingProgressAction {
}
