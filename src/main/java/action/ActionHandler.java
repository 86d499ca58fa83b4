package action;

/**
 * An action handed to NavigationRouter.forRoute or to a repository's perform.
 */
public interface ActionHandler {
}
