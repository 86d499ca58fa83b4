/*
 * Tells keywords that come from search history apart from recommended ones.
 */
package io.ixteto.core.data.model

enum class KeywordType {
    HISTORY, RECOMMEND
}
