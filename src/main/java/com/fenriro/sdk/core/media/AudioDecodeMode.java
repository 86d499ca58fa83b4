/*
 * Enumerates three audio decode modes that carry no fields or behavior of their own.
 */
package com.fenriro.sdk.core.media;

public enum AudioDecodeMode {
    AS_IS,
    REDUCE,
    NORMALIZE
}
