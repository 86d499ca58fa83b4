package app.di;

/**
 * Created once at class load from ModuleSupplier.module12; each key class reads its own module.
 */
public abstract class SettingKeyW {
    public static final kw.o_2 setting = kw.g_2.b(ModuleSupplier.module12);
}
