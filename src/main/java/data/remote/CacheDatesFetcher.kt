package data.remote

import com.zenrizo.makedecision.data.model.CacheModel
import kotlinx.coroutines.tasks.await

/**
 * One CacheModel per document; a missing "cache_date" field gives a null cacheData.
 */
suspend fun cacheDatesFetcher(source: FirestoreSource): List<CacheModel> = source.firestore.collection("cache_date_collection").get().await().documents.map { doc ->
    CacheModel(
        cacheData = doc.getString("cache_date")
    )
}
