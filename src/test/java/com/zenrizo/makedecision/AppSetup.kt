package com.zenrizo.makedecision

import com.google.firebase.firestore.FirebaseFirestore
import keystore.AndroidKeyStoreStandIn
import org.junit.rules.ExternalResource
import java.io.File

/**
 * What a Robolectric run of the app needs before MainActivity starts: the device keystore
 * stand-in, and the remote store's data file (none when data is null).
 */
class AppSetup(private val data: String? = threeQuestionsPerCategory()) : ExternalResource() {
    val file: File = File.createTempFile("firestore", ".json").apply { deleteOnExit() }

    override fun before() {
        AndroidKeyStoreStandIn.register()
        if (data == null) file.delete() else file.writeText(data)
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
    }

    companion object {
        fun question(type: Int, n: Int, yes: Int, no: Int) =
            """{"question_tr":"TR $type.$n","question_en":"EN $type.$n","question_de":"DE $type.$n","question_pt":"PT $type.$n","question_zh":"ZH $type.$n","question_positive_point":$yes,"question_negative_point":$no,"question_type":$type}"""

        /** Three questions in each category; yes counts +2, no -1. */
        fun threeQuestionsPerCategory(cacheDate: String = "v1") =
            """{"cache_date_collection":[{"cache_date":"$cacheDate"}],"question_collection":[""" +
                (0..3).flatMap { type -> (1..3).map { question(type, it, 2, -1) } }.joinToString(",") + "]}"
    }
}
