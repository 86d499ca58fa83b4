package searchbox

/** The search box's search action (the keyboard's search key), with the box's text: app.searchbox's listener. */
typealias OnSearchListener = app.searchbox.OnSearchListener

/** The search box gained or lost the focus. */
typealias OnTextFocusChangeListener = app.text.BackPressCallback
