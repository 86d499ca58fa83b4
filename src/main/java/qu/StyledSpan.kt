package qu

/** A clickable coloured part of a text (app.ui.span.StyledSpan). */
typealias StyledSpan = app.ui.span.StyledSpan
