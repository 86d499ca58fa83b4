/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.contracts;

public interface ShimmerListener {
}
