package usecase

/**
 * The app's use case base for work that reports through callbacks (the chat SDK's calls): [execute]
 * runs it for the given params and answers through [callback].
 */
abstract class TextBinder<P, C> {
    abstract fun execute(params: P, callback: C)
}
