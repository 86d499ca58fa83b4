package activity

/**
 * The screen base under the name the settings and region screens use: AuthHost, whose hooks
 * (getLayoutId, initData, onBindingReady, afterViewsReady) they override.
 */
typealias BaseBindingActivity = app.actions.AuthHost
