/*
 * An unchecked exception built from an HTTP response. It copies the raw code and message into
 * fields and into the text, e.g. code 404 gives "HTTP 404 Not Found".
 */
package app.net2;

import java.util.Objects;

public final class ChannelResultCallbacks extends RuntimeException {
    public final int code;
    public final String message;
    /**
     * The field is transient, so the response is dropped when the exception is serialized.
     */
    public final transient HttpResponse response;

    public ChannelResultCallbacks(HttpResponse response) {
        // requireNonNull runs inside the super call, so a null response fails with "response ==
        // null" before any field is read.
        super("HTTP " + Objects.requireNonNull(response, "response == null").raw.code + " " + response.raw.message);
        this.code = response.raw.code;
        this.message = response.raw.message;
        this.response = response;
    }

    public final HttpResponse getResponse() {
        return this.response;
    }
}
