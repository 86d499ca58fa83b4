package app.keyset;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bao bọc một {@code Map}. Các method <strong>equals</strong> và <strong>hashCode</strong> so sánh
 * object bằng nội dung của map.
 */
public final class AnnotationMap {

  /**
   * Shared empty instance; the wrapped map is unmodifiable, so any put on EMPTY.map throws
   * UnsupportedOperationException.
   */
  public static final AnnotationMap EMPTY =
      new AnnotationMap(Collections.unmodifiableMap(new HashMap<>()));
  public final Map map;

  public AnnotationMap(Map map) {
    this.map = map;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AnnotationMap)) {
      return false;
    }
    AnnotationMap that = (AnnotationMap) o;
    // Equality delegates to the wrapped map, so two wrappers around equal maps are equal; a null
    // map throws here.
    return map.equals(that.map);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final String toString() {
    return map.toString();
  }
}
