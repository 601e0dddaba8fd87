package com.zenrizo.makedecision.data.source

/**
 * Source of the remote cache dates (data.remote.FirestoreSource).
 */
interface CacheDataSource
