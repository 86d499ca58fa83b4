package app.creator.action;

/**
 * A request to the creator screen's view model: ApplyForCreator or an FAQ load (action.GetFAQ).
 */
public interface FaqRequest {
}
