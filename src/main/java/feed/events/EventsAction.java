package feed.events;

/** An intent of the benefits screen about its events ({@link GetEvents}: load them). */
public interface EventsAction {
}
