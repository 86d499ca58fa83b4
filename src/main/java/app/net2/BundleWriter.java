/*
 * Binds a request-part value by adding it to the builder's part list. A null value adds nothing,
 * and INSTANCE is one shared, stateless object.
 */
package app.net2;

import binding.TextBinder;
import http.RequestPart;

public final class BundleWriter extends TextBinder {
    public static final BundleWriter INSTANCE = new BundleWriter();

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        RequestPart part = (RequestPart) value;
        if (part != null) {
            builder.partBuilder.addPart(part);
        }
    }
}
