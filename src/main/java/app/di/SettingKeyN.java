package app.di;

/**
 * Created once at class load from ModuleSupplier.module7; each key class reads its own module.
 */
public abstract class SettingKeyN {
    public static final kw.o_2 setting = kw.g_2.b(ModuleSupplier.module7);
}
