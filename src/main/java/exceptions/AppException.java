/*
 * Unchecked exception built from either a wrapped cause or a message string.
 */
package exceptions;

public final class AppException extends RuntimeException {
    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String cause) {
        super(cause);
    }
}
