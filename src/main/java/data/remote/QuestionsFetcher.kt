/*
 * Reads every document of the question collection into one QuestionRemoteModel each, with one text
 * per language plus the points and type.
 */
package data.remote

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import kotlinx.coroutines.tasks.await

/**
 * Missing fields give nulls, and Firestore numbers arrive as Long and are narrowed with toInt, so
 * values beyond Int range wrap.
 */
suspend fun questionsFetcher(source: FirestoreSource): List<QuestionRemoteModel> = source.firestore.collection("question_collection").get().await().documents.map { doc ->
    QuestionRemoteModel(
        questionTr = doc.getString("question_tr"),
        questionEn = doc.getString("question_en"),
        questionDe = doc.getString("question_de"),
        questionPt = doc.getString("question_pt"),
        questionZh = doc.getString("question_zh"),
        questionPositivePoint = doc.getLong("question_positive_point")?.toInt(),
        questionNegativePoint = doc.getLong("question_negative_point")?.toInt(),
        questionType = doc.getLong("question_type")?.toInt()
    )
}
