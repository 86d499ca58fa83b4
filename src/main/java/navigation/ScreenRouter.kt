package navigation

/** The screen a host routes to (Navigator.getSettings): a binding fragment. */
typealias ScreenRouter = app.main.ui.BaseBindingFragment<*>
