/*
 * Maps each QnaResponse to QnA in order; an empty list stays empty.
 */
package io.ixteto.core.data.model

fun List<QnaResponse>.toEntities(): List<QnA> = this.map { it.toEntity() }
