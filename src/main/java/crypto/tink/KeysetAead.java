/*
 * Encrypts with one entry of the keyset and decrypts by trying candidate entries until one
 * succeeds. encrypt takes the entry held in keyset.c and passes a copy of its identifier and its
 * ciphertext to f_2.g, then returns the result. decrypt first tries the entries found by the
 * ciphertext's first five bytes on the remaining bytes. Next it tries the raw-prefix entries on
 * the whole ciphertext, and it throws only when every candidate fails.
 */
package crypto.tink;

import androidx.emoji2.text.u_2;

import app.keyset.AnnotationMap;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import lb.AeadPrimitive;
import lb.PrefixFormat;
import lb.PrimitiveEntry;

import sb.MonitorClient;
import sb.MonitorRegistry;
import sb.m_2;

import xa.EventLogger;

public final class KeysetAead implements AeadPrimitive {
    public final u_2 keyset;
    public final EventLogger primaryMonitor;
    public final EventLogger fallbackMonitor;

    public KeysetAead(u_2 keyset) {
        this.keyset = keyset;
        // Both branches set both monitors to m_2.a; when the annotation map is not empty, the
        // MonitorRegistry client is fetched and m_2.K is called on the keyset first.
        boolean hasAnnotations = !((AnnotationMap) keyset.e).map.isEmpty();
        EventLogger defaultMonitor = m_2.a;
        if (hasAnnotations) {
            MonitorClient primitiveFactory = MonitorRegistry.globalInstance().getClient();
            m_2.K(this.keyset);
            primitiveFactory.getClass();
            this.primaryMonitor = defaultMonitor;
            this.fallbackMonitor = defaultMonitor;
        } else {
            this.primaryMonitor = defaultMonitor;
            this.fallbackMonitor = defaultMonitor;
        }
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, byte[] associatedData)
            throws GeneralSecurityException {
        EventLogger primitiveSet = this.primaryMonitor;
        u_2 keyset = this.keyset;
        try {
            byte[] identifier = ((PrimitiveEntry) keyset.c).identifier;
            // The identifier is copied, so the entry's own array is never passed on, and a null
            // identifier is passed as null.
            byte[] ciphertext =
                    com.bumptech.glide.f_2.g(
                            new byte[][] {
                                    identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
                                    ((AeadPrimitive) ((PrimitiveEntry) keyset.c).primitive)
                                            .encrypt(plaintext, associatedData)});
            int keyId = ((PrimitiveEntry) keyset.c).keyId;
            int inputSize = plaintext.length;
            primitiveSet.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            primitiveSet.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        EventLogger primitiveSet = this.fallbackMonitor;
        u_2 keyset = this.keyset;
        // try non-raw keys
        if (ciphertext.length > 5) {
            // Only ciphertexts longer than five bytes get here; for a 30-byte input the prefix is
            // bytes 0-4 and the body is the remaining 25 bytes.
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            for (PrimitiveEntry entry : (List<PrimitiveEntry>) keyset.c(prefix)) {
                try {
                    byte[] output =
                            ((AeadPrimitive) entry.primitive)
                                    .decrypt(ciphertextNoPrefix, associatedData);
                    int inputSize = ciphertextNoPrefix.length;
                    primitiveSet.getClass();
                    return output;
                } catch (GeneralSecurityException e) {
                    // A prefix match that fails is logged and the next entry is tried, so one bad
                    // key does not block the others.
                    AeadWrapper.LOGGER.info(
                            "ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // try raw keys
        List<PrimitiveEntry> entries = (List<PrimitiveEntry>) keyset.c(PrefixFormat.RAW_PREFIX);
        // Raw entries get the full ciphertext including its first five bytes, and their failures
        // are dropped without logging.
        for (PrimitiveEntry entry : entries) {
            try {
                byte[] output =
                        ((AeadPrimitive) entry.primitive)
                                .decrypt(ciphertext, associatedData);
                primitiveSet.getClass();
                return output;
            } catch (GeneralSecurityException ignored) {
                // ignore
            }
        }
        primitiveSet.getClass();
        // Reached only when no prefixed or raw entry decrypted, which includes the case where both
        // lookups return empty lists.
        throw new GeneralSecurityException("decryption failed");
    }
}
