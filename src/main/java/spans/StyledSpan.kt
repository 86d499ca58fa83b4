package spans

/** A clickable part of a text (app.ui.span.StyledSpan). */
typealias StyledSpan = app.ui.span.StyledSpan
