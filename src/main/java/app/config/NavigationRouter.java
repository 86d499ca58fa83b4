/*
 * Declares a contract that turns an ActionHandler, or one of three fixed screens, into a
 * Destination.
 */
package app.config;

import action.ActionHandler;
import route.Destination;

public interface NavigationRouter {
    Destination forRoute(ActionHandler to);

    Destination homeScreen();

    Destination searchScreen();

    Destination profileScreen();
}
