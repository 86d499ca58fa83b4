/*
 * Provides one setting object, built lazily from ModuleSupplier.module1 and reused after first
 * access.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyE {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module1);
}
