package listener;

/** The listener for the back key pressed while the keyboard shows (CustomEditText.setOnEditTextImeBackListener). */
public interface BackPressCallback {
}
