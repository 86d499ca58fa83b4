package effects2

/**
 * A place in the app that a deep link, a push or a web page asks to open (OpenSetting, OpenSound,
 * HandleUrlBySystem ...); com.bumptech.glide.NavigationHelpers.runNavigationAction carries it out.
 */
interface NavigationAction
