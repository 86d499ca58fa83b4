/*
 * Value object wrapping one category id, with equality, hash and text all derived from that id.
 */
package app.sound;

public final class CategoryParams {
    public final int categoryId;

    public final int getCategoryId() {
        return this.categoryId;
    }

    public CategoryParams(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before the type and id check runs.
        if (this != obj) {
            return (obj instanceof CategoryParams) && this.categoryId == ((CategoryParams) obj).categoryId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.categoryId;
    }

    @Override
    public final String toString() {
        // Prints under the name Params: new CategoryParams(7) gives Params(categoryId=7).
        return new StringBuilder("Params(categoryId=").append(this.categoryId).append(")").toString();
    }
}
