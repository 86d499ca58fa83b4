/*
 * Maps a KeywordResponse to Keyword: null linkUrl and searchKeyword become empty strings through
 * orEmpty, while id goes through orZero.
 */
@file:JvmName("KeywordResponseKt")

package io.ixteto.core.data.model.response

import extensions.orZero

import io.ixteto.core.data.model.Keyword

fun KeywordResponse.toModel() = Keyword(
    id = this.id.orZero(), 
    linkUrl = this.linkUrl.orEmpty(), 
    searchKeyword = this.searchKeyword.orEmpty())
