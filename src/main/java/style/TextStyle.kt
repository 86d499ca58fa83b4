package style

/**
 * The style a styled text is built with (StyledText.build): the app's default text markup.
 */
class TextStyle
