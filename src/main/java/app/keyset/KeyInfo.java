package app.keyset;

import java.util.Objects;

import lb.f_2;

/**
 * Đối tượng chứa thông tin về một khoá.
 */
public final class KeyInfo {

  /** Trạng thái của khoá. */
  public final f_2 type;
  /** Mã khoá. */
  public final int keyId;
  /** Tham số của khoá. */
  public final s9.f_2 parameters;

  /**
   * Fields are stored as given; parameters must be non-null because equals and hashCode
   * dereference it.
   */
  public KeyInfo(f_2 type, int keyId, s9.f_2 parameters) {
    this.type = type;
    this.keyId = keyId;
    this.parameters = parameters;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof KeyInfo)) {
      return false;
    }
    KeyInfo that = (KeyInfo) o;
    // type is compared by reference, so only the identical instance counts as equal; parameters
    // use equals.
    return this.type == that.type && this.keyId == that.keyId && this.parameters.equals(that.parameters);
  }

  @Override
  public final int hashCode() {
    // Mirrors equals: the same three values feed the hash, keeping equal objects with equal
    // hashes.
    return Objects.hash(type, keyId, parameters.hashCode());
  }

  @Override
  public final String toString() {
    return String.format("(status=%s, keyId=%s, parameters='%s')", type, keyId, parameters);
  }
}
