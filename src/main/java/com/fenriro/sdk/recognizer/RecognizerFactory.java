package com.fenriro.sdk.recognizer;

import com.fenriro.sdk.types.FeatureId;

/**
 * Static entry points that delegate recognizer creation and feature id lookup to the native proxy.
 */
public abstract class RecognizerFactory {
    /**
     * @return native recognizer created for the given {@link RecognizerMode}.
     */
    public static Recognizer createRecognizer(RecognizerMode type) {
        // Construction happens entirely in native code.
        return Recognizer.CppProxy.create(type);
    }

    public static long getFeatureId(FeatureId feature) {
        return Recognizer.CppProxy.getFeatureId(feature);
    }
}
