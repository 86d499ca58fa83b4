/*
 * Builds window insets for the pre-API-29 path of the compat insets builder, starting either from
 * the platform insets of a given WindowInsetsCompat or from a consumed WindowInsets obtained by
 * reflection. The reflective lookups of the static CONSUMED field and of the Rect constructor are
 * each tried once per process, and the result, or null on failure, is kept in static fields
 * guarded by the fetched flags. replaceSystemInsets and setConsumer adjust the pending state.
 * build() calls apply(), wraps the platform insets, and pushes the type insets and the consumer
 * into the new compat object's impl.
 */
package compat.ui;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ConsumedInsetsImpl extends WindowInsetsCompatImpl {
    public WindowInsets insets;
    public Insets consumer;
    public static boolean consumedFieldFetched = false;
    public static Field consumedField = null;
    public static boolean insetsConstructorFetched = false;
    public static Constructor insetsConstructor = null;

    public ConsumedInsetsImpl(@NonNull WindowInsetsCompat compat) {
        super(compat);
        insets = compat.toWindowInsets();
    }

    public ConsumedInsetsImpl() {
        insets = obtainConsumedInsets();
    }

    private static WindowInsets obtainConsumedInsets() {
        if (!consumedFieldFetched) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
                // Couldn't get the platform CONSUMED field
            }
            // Set even when the lookup failed, so a missing field is not searched for again on
            // later calls.
            consumedFieldFetched = true;
        }

        if (consumedField != null) {
            try {
                WindowInsets probe = (WindowInsets) consumedField.get(null);
                if (probe != null) {
                    // Copies the shared static instance so each builder holds its own
                    // WindowInsets.
                    return new WindowInsets(probe);
                }
            } catch (ReflectiveOperationException e) {
                // Couldn't read the platform CONSUMED field
            }
        }

        // Unable to use the field so try using the constructor
        if (!insetsConstructorFetched) {
            try {
                insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e) {
                // Couldn't find the constructor
            }
            insetsConstructorFetched = true;
        }

        if (insetsConstructor != null) {
            try {
                return (WindowInsets) insetsConstructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e) {
                // Couldn't construct the instance via the constructor
                return null;
            }
        }
        return null;
    }

    @Override
    @NonNull
    public WindowInsetsCompat build() {
        apply();
        final WindowInsetsCompat
                insetsCompat = WindowInsetsCompat.fromInsets(insets, null);
        InsetsImpl impl = insetsCompat.impl;
        impl.setOverriddenInsets(typeInsets);
        // The value passed to setConsumer becomes the stable insets; if setConsumer was never
        // called, null is passed.
        impl.setStableInsets(consumer);
        return insetsCompat;
    }

    @Override
    public void setConsumer(Insets insets) {
        this.consumer = insets;
    }

    @Override
    public void replaceSystemInsets(@NonNull Insets inset) {
        // insets is null when both reflective routes failed, and then the replacement is skipped.
        if (insets != null) {
            insets = insets.replaceSystemWindowInsets(inset.left, inset.top, inset.right, inset.bottom);
        }
    }
}
