/*
 * A text style with no fields: every TextAppearance equals every other, and all share one hash
 * code, a fixed style resource id.
 */
package text.style;

import io.ixteto.th.R;

public final class TextAppearance implements TextStyle {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TextAppearance);
    }

    @Override
    public final int hashCode() {
        return R.style.TextAppearance_Bold_14;
    }

    @Override
    public final String toString() {
        return "TextAppearance(textAppearanceRes=2132017761)";
    }
}
