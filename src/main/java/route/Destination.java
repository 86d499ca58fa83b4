package route;

/**
 * A screen that NavigationRouter resolves a route to.
 */
public interface Destination {
}
