/*
 * Wraps a single optional string, which defaults to null when none is given.
 */
package com.zenrizo.makedecision.data.model

data class CacheModel(
    val cacheData: String? = null
)
