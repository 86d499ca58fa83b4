/*
 * Gives list items an int id through getId.
 */
package app.model;

public interface IdentifiableItem {

  int getId();
}
