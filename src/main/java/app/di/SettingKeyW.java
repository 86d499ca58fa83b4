/*
 * Provides one setting object, created from ModuleSupplier.module12 on first access and then
 * cached.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyW {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module12);
}
