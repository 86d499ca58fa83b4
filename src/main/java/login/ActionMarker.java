/*
 * Empty marker interface with no methods, usable only as a type.
 */
package login;

public interface ActionMarker {
}
