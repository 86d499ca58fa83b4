/*
 * Stores only a profile id, so two instances are equal exactly when their ids match.
 */
package io.ixteto.core.data.entity

data class SearchPickEntity(val profileId: Int)
