/*
 * Provides one setting object, built lazily from ModuleSupplier.module7 and reused after first
 * access.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyN {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module7);
}
