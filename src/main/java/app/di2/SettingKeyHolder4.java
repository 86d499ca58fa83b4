/*
 * Exposes a lazy value built on first access by SettingKeyInitializers.forHolder4.
 */
package app.di2;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SettingKeyHolder4 {
    public static final Lazy key = LazyKt.lazy(SettingKeyInitializers.forHolder4);
}
