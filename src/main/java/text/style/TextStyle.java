package text.style;

/**
 * A style applied to highlighted text: a colour (ColorSource) or a text appearance (TextAppearance).
 */
public interface TextStyle {
}
