package app.keyset;

import androidx.appcompat.app.d_2;

import java.util.List;
import java.util.Objects;

/**
 * Đối tượng chứa thông tin về keyset.
 */
public final class KeysetInfo {

  /** Các chú thích của keyset */
  public final AnnotationMap annotations;

  /** Danh sách các bản ghi */
  public final List entries;

  /** Mã nhận dạng của khoá chính, có thể là {@code null} */
  public final Integer primaryKeyId;

  /**
   * primaryKeyId may be null; annotations and entries must be non-null since equals and hashCode
   * use them directly.
   */
  public KeysetInfo(AnnotationMap annotations, List entries, Integer primaryKeyId) {
    this.annotations = annotations;
    this.entries = entries;
    this.primaryKeyId = primaryKeyId;
  }

  /**
   * Tạo ra một đối tượng {@link d_2} mới.
   */
  public static d_2 defaultInstance() {
    return new d_2(19);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof KeysetInfo)) {
      return false;
    }
    KeysetInfo that = (KeysetInfo) o;
    // primaryKeyId goes through Objects.equals because it may be null; the other two fields are
    // dereferenced.
    return annotations.equals(that.annotations)
        && entries.equals(that.entries)
        && Objects.equals(primaryKeyId, that.primaryKeyId);

  }

  @Override
  public final int hashCode() {
    // primaryKeyId is left out of the hash; that still agrees with equals, since equal objects
    // give equal hashes.
    return Objects.hash(annotations, entries);
  }

  @Override
  public final String toString() {
    return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", annotations, entries, primaryKeyId);
  }
}
