package data.remote

import com.zenrizo.makedecision.data.model.CacheModel
import kotlinx.coroutines.tasks.await

/**
 * One CacheModel per document; a missing "cache_date" field gives a null cacheDate.
 */
suspend fun cacheDatesFetcher(source: FirestoreSource): List<CacheModel> = source.firestore.collection("cache_date_collection").get().await().documents.map { doc ->
    CacheModel(
        cacheDate = doc.getString("cache_date")
    )
}
