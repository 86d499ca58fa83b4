/*
 * A marker type with no members, implemented by ClearSearchData.
 */
package app.brisano;

public interface SearchAction {}
