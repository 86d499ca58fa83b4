/*
 * List item holding an index and an id; getId returns itemId, while equality and hash use both
 * fields.
 */
package app.model;

public final class ShimmerItem implements IdentifiableItem {

  public final int index;
  public final int itemId;

  public ShimmerItem(int index, int itemId) {
    this.index = index;
    this.itemId = itemId;
  }

  @Override public final int getId() {
    return itemId;
  }

  @Override public final String toString() {
    return "Shimmer(index=" + index + ", id=" + itemId + ")";
  }

  @Override public final int hashCode() {
    // Example: index 2 and itemId 5 give 2*31+5 = 67. Items with the same id but a different index
    // are unequal.
    return index * 31 + itemId;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ShimmerItem)) return false;
    ShimmerItem that = (ShimmerItem) other;
    return index == that.index && itemId == that.itemId;
  }
}
