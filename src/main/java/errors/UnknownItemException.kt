package errors

/** An adapter met an item type it has no row for. */
class UnknownItemException(val position: Int) : IllegalStateException("No row for the item at $position")
