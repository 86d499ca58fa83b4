/*
 * Groups constant int arrays for static lookup; each array's name repeats its first element, and
 * one-element arrays sit beside longer ones that list several related ids.
 */
package app.attrs;

// Styleable attribute id arrays.
public abstract class ViewStyleables {
    public static final int[] attrs2130969544 = {2130969544};
    public static final int[] attrs2130969050 = {2130969050};
    /**
     * Every array here lists its values in ascending order, with the name's number first. Keep
     * that order when adding an id.
     */
    public static final int[] attrs2130968633 = {2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130969200, 2130970011};
    public static final int[] attrs2130968840 = {2130968840, 2130968870, 2130968875, 2130969009, 2130969805, 2130969806};
    public static final int[] attrs2130969163 = {2130969163, 2130969228, 2130969230, 2130969233, 2130969667, 2130969668, 2130969669, 2130969675, 2130969676, 2130969677, 2130969678};
    public static final int[] attrs2130969008 = {2130969008, 2130969472, 2130969951, 2130969952};
    public static final int[] attrs2130969757 = {2130969757, 2130969758, 2130969759, 2130969760, 2130969761};
    public static final int[] attrs2130969756 = {2130969756, 2130969762, 2130969763, 2130969764};
    public static final int[] attrs2130969013 = {2130969013, 2130969593, 2130970044, 2130970045};
}
