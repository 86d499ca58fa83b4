/*
 * Action holding an image URI, kept as a string, to save locally.
 */
package app.actions2

data class SaveLocalImage(val uriString: String) : SaveLocalAction
