/*
 * Pairs a type label with its maximum point value; equality and hashing both use the two fields.
 */
package io.ixteto.core.data.model

class MaxWtePointPerLevel constructor(
    val type: String,
    val maxPoint: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxWtePointPerLevel) return false

        if (type != other.type) return false
        if (maxPoint != other.maxPoint) return false

        return true
    }

    /**
     * maxPoint is an Int, so it is added to the hash directly without calling hashCode.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + maxPoint
        return result
    }

    override fun toString(): String {
        return "MaxWtePointPerLevel(type=$type, maxPoint=$maxPoint)"
    }

}
