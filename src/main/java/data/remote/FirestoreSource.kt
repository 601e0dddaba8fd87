/*
 * Holds the Firestore instance that the cache-date and question fetchers query.
 */
package data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.zenrizo.makedecision.data.source.CacheDataSource
import com.zenrizo.makedecision.data.source.QuestionDataSource

class FirestoreSource(val firestore: FirebaseFirestore): CacheDataSource, QuestionDataSource {
}
