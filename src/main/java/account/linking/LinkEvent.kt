package account.linking

/** An effect of the link-provider screen's view model, handled by LinkProviderSelectActivity.handleEffect. */
interface LinkEvent
