/*
 * Provides one setting object, created from ModuleSupplier.module8 on first access and then
 * cached.
 */
package app.di;

import kotlin.LazyKt;

public abstract class SettingKeyO {
    public static final kotlin.Lazy setting = LazyKt.lazy(ModuleSupplier.module8);
}
