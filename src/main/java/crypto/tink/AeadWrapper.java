package crypto.tink;

import androidx.emoji2.text.u_2;

import java.util.logging.Logger;

import lb.AeadPrimitive;
import lb.PrimitiveSetWrapper;

/**
 * This wrapper creates {@link KeysetAead} instances, which use the "primary" primitive of the key
 * set for encryption, and all primitives of the key set that match the ciphertext for decryption.
 */
public final class AeadWrapper implements PrimitiveSetWrapper {
  /**
   * Reports keys whose prefix matched a ciphertext but which could not decrypt it.
   */
  public static final Logger LOGGER = Logger.getLogger(AeadWrapper.class.getName());

  public AeadWrapper() {}

  /**
   * Input and output primitive classes are the same, so wrapping never changes the primitive type.
   */
  @Override
  public Class<AeadPrimitive> primitiveClass() {
    return AeadPrimitive.class;
  }

  @Override
  public Class<AeadPrimitive> inputPrimitiveClass() {
    return AeadPrimitive.class;
  }

  /**
   * Each call builds a new KeysetAead over the given set, with no caching.
   */
  @Override
  public Object wrap(u_2 primitiveSet) {
    return new KeysetAead(primitiveSet);
  }
}
