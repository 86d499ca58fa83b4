/*
 * Creates an EGL context of the given size through the native proxy factory.
 */
package com.fenriro.sdk.utils;

public abstract class EglContextFactory {
    public static EglContext createEglContext(int width, int height) {
        return EglContext.CppProxy.create(width, height);
    }
}
