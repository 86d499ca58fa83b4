/*
 * A platform variant that hands out a new DefaultExecutor for callbacks. It passes default-method
 * calls to the superclass only when the SDK level is 26 or higher, and throws otherwise.
 */
package app.net2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class DefaultMethodPlatform extends RetrofitBuilder {

    public DefaultMethodPlatform(boolean enabled) {
        super(enabled);
    }

    @Override
    public final Executor defaultCallbackExecutor() {
        // A new executor is created on every call; nothing here caches it.
        return new executors.DefaultExecutor();
    }

    @Override
    public final Object invokeDefaultMethod(Class type, Object target, Method method, Object... args) throws IllegalAccessException,
            InstantiationException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26) {
            return super.invokeDefaultMethod(type, target, method, args);
        }
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
    }
}
