package com.linecorp.linesdk;

/** Stand-in for the LINE SDK's LineApiError (see auth/LineLoginApi): why a call failed. */
public final class LineApiError {
    public static final LineApiError DEFAULT = new LineApiError("");

    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
