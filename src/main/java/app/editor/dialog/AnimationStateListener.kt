package app.editor.dialog

/**
 * The animated pages' enter/exit animation listener, under the name BaseAnimatedFragment builds it:
 * at the end of an enter animation the page's onAnimationError hook runs (ReloadAnimationListener).
 */
typealias AnimationStateListener = ReloadAnimationListener
