package compat.ui;

import android.view.KeyEvent;

/**
 * Returns true when the event was handled, following the View key dispatch convention.
 */
public interface KeyDispatcher  {
    /**
     * Dispatches a key event through the super implementation.
     */
    boolean superDispatchKeyEvent(KeyEvent event );
}
