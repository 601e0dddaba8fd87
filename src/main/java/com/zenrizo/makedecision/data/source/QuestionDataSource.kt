package com.zenrizo.makedecision.data.source

/**
 * Source of the question list (data.remote.FirestoreSource).
 */
interface QuestionDataSource
