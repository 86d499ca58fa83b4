/*
 * Provides one setting object, created from ModuleSupplier.module0 on first access and then
 * cached.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyD {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module0);
}
