package app.di2;

import kw.LazyKt;
import kw.LazyValue;

public abstract class SettingKeyHolder0 {
    /**
     * Wraps the matching SettingKeyInitializers entry; each holder keeps its own lazy value.
     */
    public static final LazyValue key = LazyKt.lazy(SettingKeyInitializers.forHolder0);
}
