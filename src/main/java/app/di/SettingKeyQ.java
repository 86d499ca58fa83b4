/*
 * Provides one setting object, created from ModuleSupplier.module10 on first access and then
 * cached.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyQ {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module10);
}
