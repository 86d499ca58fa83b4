package clickaction

/**
 * The app's click handlers that R8 grouped as one class switching on kind: the same group as
 * app.ui.listener.ClickHandler (3 and 4: the notification and privacy settings' back buttons, 5:
 * the wallet notice's close button), which holds its cases.
 */
typealias ViewClickAction = app.ui.listener.ClickHandler
