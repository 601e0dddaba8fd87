package data.remote

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import kotlinx.coroutines.tasks.await

/**
 * Missing fields become null. Firestore numbers arrive as Long, and toInt() keeps only the low 32
 * bits.
 */
suspend fun questionsFetcher(source: FirestoreSource): List<QuestionRemoteModel> = source.firestore.collection("question_collection").get().await().documents.map { doc ->
    QuestionRemoteModel(
        question_tr = doc.getString("question_tr"),
        question_en = doc.getString("question_en"),
        question_de = doc.getString("question_de"),
        question_pt = doc.getString("question_pt"),
        question_zh = doc.getString("question_zh"),
        question_positive_point = doc.getLong("question_positive_point")?.toInt(),
        question_negative_point = doc.getLong("question_negative_point")?.toInt(),
        question_type = doc.getLong("question_type")?.toInt()
    )
}
