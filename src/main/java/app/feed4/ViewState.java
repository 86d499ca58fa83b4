/*
 * Empty marker interface with no supertype and no members.
 */
package app.feed4;

public interface ViewState {
}
