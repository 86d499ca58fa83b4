package com.fenriro.sdk.core.data

//utility enum to represent current type of media data validation result
enum class MediaValidationResultType {
    /**
     * Only this value counts as valid in isValidFile().
     */
    VALID_FILE,
    BROKEN_FILE,
    UNSUPPORTED_FORMAT
}
