/*
 * Binds a value as a request tag keyed by the stored class, so each instance always tags under one
 * type.
 */
package app.net2;

import binding.TextBinder;

public final class MainViewModel extends TextBinder {
    public final Class type;

    public MainViewModel(Class type) {
        this.type = type;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        builder.requestBuilder.tag(this.type, value);
    }
}
