/*
 * Wraps an HttpURLConnection to build a readable error message from a non-2xx response, and
 * disconnects it on close.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import timber.log.Timber;

public final class HttpErrorReader implements Closeable {

	public final HttpURLConnection connection;

	public HttpErrorReader(HttpURLConnection connection) {
		this.connection = connection;
	}

	/**
	 * Returns null for any 2xx status; if reading the status throws, it goes on to build a message
	 * anyway.
	 */
	public final String readErrorBody() {
		try {
			if ((connection.getResponseCode() / 100) == 2) {
				return null;
			}
		} catch (IOException e) {
			// go on and try to read the error stream
		}
		try {
			// For a 404 with body "Not found" this yields "Unable to fetch <url>. Failed with
			// 404", a newline, then "Not found" and a newline.
			StringBuilder message = new StringBuilder()
					.append("Unable to fetch ").append(connection.getURL())
					.append(". Failed with ").append(connection.getResponseCode()).append("\n");
			// getErrorStream() may be null when the server sent no body; then only the status
			// line is returned.
			InputStream errorStream = connection.getErrorStream();
			if (errorStream == null) {
				return message.toString();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
			StringBuilder body = new StringBuilder();
			try {
				String  line;
				while ((line = reader.readLine()) != null) {
					body.append(line).append('\n');
				}
			} finally {
				// A failure while closing the reader is ignored so it cannot replace the message
				// already read.
				try {
					reader.close();
				} catch (Exception ignore) {
				}
			}
			message.append(body.toString());
			return message.toString();
		} catch (IOException e) {
			Timber.d(e, "get error failed ");
			return e.getMessage();
		}
	}

	@Override
	public void close() {
		connection.disconnect();
	}
}
