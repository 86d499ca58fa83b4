package app.di;

/**
 * Created once at class load from ModuleSupplier.module5; each key class reads its own module.
 */
public abstract class SettingKeyK {
    public static final kw.o_2 setting = kw.g_2.b(ModuleSupplier.module5);
}
