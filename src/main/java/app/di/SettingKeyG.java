package app.di;

/**
 * Created once at class load from ModuleSupplier.module3; each key class reads its own module.
 */
public abstract class SettingKeyG {
    public static final kw.o_2 setting = kw.g_2.b(ModuleSupplier.module3);
}
