/*
 * Marker type for one-off effects that a RegionViewModel sends, such as RegionSelectedEffect.
 */
package region;

public interface RegionEffect {
}
