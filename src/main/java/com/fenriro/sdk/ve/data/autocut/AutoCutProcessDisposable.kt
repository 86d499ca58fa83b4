package com.fenriro.sdk.ve.data.autocut

/**
 * Once disposed, stops Autocut processing of input data.
 * Processing cannot be resumed and a new instance of the Disposable is required
 */
class AutoCutProcessDisposable {

    @Volatile
    private var shouldContinueProcessing = true

    /**
     * The lambda reads the volatile flag on each call, so a later dispose is seen by the
     * processing thread.
     */
    fun provideCallback(): () -> Boolean = { shouldContinueProcessing }

    /**
     * One-way: nothing sets the flag back to true.
     */
    fun dispose() {
        shouldContinueProcessing = false
    }
}
