package linc.com.amplituda.exceptions;

/** Replacement for the Amplituda library's error (the library isn't served): why a waveform failed. */
public class AmplitudaException extends Exception {
    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}
