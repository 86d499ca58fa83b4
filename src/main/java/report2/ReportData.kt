/*
 * Report option with a title and type, compared by value. equals needs both strings to match,
 * hashCode combines them so equal objects hash alike, and toString prints both.
 */
package report2

class ReportData(
    val title: String,
    val type: String
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ReportData) {
            return false
        }
        val reportData: ReportData = o
        if (title != reportData.title) {
            return false
        }
        if (type != reportData.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        // The result depends on field order. For example, if title hashes to 1 and type to 2, the
        // result is 31*1+2=33, while swapped values give 31*2+1=63.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportData(" +
                "title=" + title + ", " +
                "type=" + type + ")"
    }
}
