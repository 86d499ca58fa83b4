/*
 * Marker interface with no members, implemented by the hide, failure and success singletons.
 */
package app.upload4;

public interface UploadEvent {
}
