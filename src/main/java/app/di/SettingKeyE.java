package app.di;

/**
 * Created once at class load from ModuleSupplier.module1; each key class reads its own module.
 */
public abstract class SettingKeyE {
    public static final kw.o_2 setting = kw.g_2.b(ModuleSupplier.module1);
}
