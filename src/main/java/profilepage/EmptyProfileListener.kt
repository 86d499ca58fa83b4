package profilepage

/** The empty profile row's listener under the name its adapter takes. */
typealias EmptyProfileListener = app.ui.state.ProfileCallback
