package base

/**
 * The common base of the app's upload jobs (video source, thumbnail); it holds no state of its own.
 */
abstract class TextBinder
