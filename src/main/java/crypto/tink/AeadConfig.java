/*
 * Registration runs once, when the class is first initialized. A GeneralSecurityException from
 * either registration becomes an ExceptionInInitializerError, so class loading fails and later
 * uses of the class throw NoClassDefFoundError.
 */
package crypto.tink;

import java.security.GeneralSecurityException;

import lb.PrimitiveRegistry;

import mb.IndexedKeyManager;

import pb.RegistryFlags;

import wb.RegistryConfigMessage;

/**
 * Registers the {@link AeadWrapper} and, unless registration is restricted, the key manager.
 */
public abstract class AeadConfig {
    public static final int version;

    static {
        version = 0;
        new IndexedKeyManager(8);
        int configNameFieldNumber = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            PrimitiveRegistry.registerPrimitiveWrapper(new AeadWrapper());
            // The key manager is skipped while restrictedMode is set.
            if (!RegistryFlags.restrictedMode.get()) {
                PrimitiveRegistry.registerKeyManager(new IndexedKeyManager(8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
