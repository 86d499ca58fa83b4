/*
 * Marker type with no methods, implemented by ChangeRatioSelection.
 */
package app.trimming;

public interface RatioSelectionAction {}
