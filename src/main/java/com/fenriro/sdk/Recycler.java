package com.fenriro.sdk;

import androidx.annotation.Keep;

import java.lang.reflect.Method;

@Keep
public final class Recycler {
    private Recycler() {
    }

    /**
     * Accepts object that need to be recycled, invokes its
     * <code>_djinni_private_destroy</code> method and return <code>null</code>.
     *
     * <p>Usage:</p>
     *
     * <pre class="prettyprint">
     * // Some Fenriro SDK class available at the project
     * Service service = null;
     * try {
     *     service = EffectPlayer.create();
     *     service.startUpdate();
     * } finally {
     *     service = Recycler.recycle(service);
     * }
     * </pre>
     *
     * @param obj
     *        object to be recycled.
     *
     * @return <code>null</code>
     */
    public static <T> T recycle(T obj) {
        if (obj == null) {
            return null;
        }

        try {
            // Looked up by name through reflection, so any public no-argument method with this
            // name is accepted, whatever its class.
            final Method destroy = obj.getClass().getMethod("_djinni_private_destroy");
            destroy.invoke(obj);
        } catch (Exception e) {
            // Wraps both a missing method and an exception thrown by the destroy call itself. A
            // class without the method is therefore rejected only at recycle time.
            throw new IllegalArgumentException(obj.getClass().getName() +
                    " isn't releasable Fenriro SDK class", e);
        }

        // Always null, so callers can clear their reference in one assignment.
        return null;
    }

    /**
     * Simple class to implement pattern <i>recycle it in a
     * <code>finally</code> block</i> under the hood.
     *
     * <p>Usage:</p>
     *
     * <pre class="prettyprint">
     * // Some Fenriro SDK class available at the project
     *  EffectPlayer effectPlayer = EffectPlayer.create();
     *  try (Recycler.RecycleGuard<Service> service = new Recycler.RecycleGuard<>(effectPlayer)) {
     *      service.mObj.startUpdate();
     *  }
     * </pre>
     *
     * NOTE: You shouldn't use this class explicitly. Use try-with-resources
     *       approach backed by utilizing of
     *       {@link Recycler#recycle(Object) Recycler.recycle()}
     *       as in the example passed for any Fenriro SDK class you are going to work with.
     */
    public static class RecycleGuard<T> implements AutoCloseable {
        private T mObj;

        public RecycleGuard(T obj) {
            this.mObj = obj;
        }

        @Override
        public void close() {
            // The return value is dropped and mObj keeps its reference, so closing twice invokes
            // destroy twice on the same object.
            Recycler.recycle(mObj);
        }
    }
}
