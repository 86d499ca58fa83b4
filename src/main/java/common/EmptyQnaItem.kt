/*
 * A CommonCallback entry whose id is always "0", so any two instances are equal and hash alike.
 */
package common

class EmptyQnaItem() : CommonCallback {
    override val id = "0"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyQnaItem) return false
        return id == other.id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "EmptyData(id=$id)"
    }
}
