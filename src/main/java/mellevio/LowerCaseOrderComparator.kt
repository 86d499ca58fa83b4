package mellevio

import java.util.Locale

/**
 * Orders names by their position in [orderIndex], looked up case-insensitively,
 * comparing the positions with [comparator].
 */
class LowerCaseOrderComparator(
  private val orderIndex: Map<String, Int>,
  private val comparator: Comparator<in Int?>,
) : Comparator<String> {
  override fun compare(s1: String, s2: String): Int {
    // Names missing from orderIndex give null, and the supplied comparator decides where those go.
    val a = orderIndex[s1.lowercase(Locale.ROOT)]
    val b = orderIndex[s2.lowercase(Locale.ROOT)]
    return comparator.compare(a, b)
  }
}
