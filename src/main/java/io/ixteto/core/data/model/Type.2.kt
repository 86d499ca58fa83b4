package io.ixteto.core.data.model

/**
 * Converts each response in order, so the result has the same size and order as the input.
 */
fun List<TypeResponse>.toEntities() = map { it.toEntity() }
