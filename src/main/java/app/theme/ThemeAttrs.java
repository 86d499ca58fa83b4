/*
 * Holds one public static array of twelve integer attribute ids.
 */
package app.theme;

public abstract class ThemeAttrs {

	public static final int[] attrIds = {
			16842948,
			16842987,
			16842993,

			2130969110,
			2130969111,
			2130969112,
			2130969113,
			2130969114,
			2130969291,
			2130969637,
			2130969769,
			2130969785,
	};

}
