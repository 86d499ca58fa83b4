package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

/** Replacement for the Amplituda library's error callback (the library isn't served). */
public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
