package com.fenriro.sdk.core.params

/**
 * Mode to define interaction with tracking and effect player (FaceAR).
 */
enum class ConsistencyMode {
    /**
     * Frame is synchronously pushed to the tracking then to the EP. Strict sync
     *  between tracking and effect player frame pushing (waiting till previous tracking finished
     *  if necessary).
     */
    SYNCHRONOUS,
    /**
     * Synchronous mode for tracking and Asynchronous mode for effect player. EP can use cached
     * last tracking data
     */
    DEFAULT_SYNCHRONOUS_WHEN_TRACKING,
    /**
     * Tracking and EP can consume and produce data asynchronously and can easily be out of sync,
     * but this also about waiting for completion of one of the operations.
     */
    ASYNCHRONOUS_INCONSISTENT,

    /**
     * No doc is given for this mode; behaviour depends entirely on the consumer, so do not infer
     * it from the name alone.
     */
    ASYNCHRONOUS_CONSISTENT
}
