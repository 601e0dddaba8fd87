// Replacement for the Cloud Firestore client (not served here): the members this app calls, reading
// each collection from a local JSON file named by the system property "firestore.data", of the form
// {"collection_name": [{"field": value, ...}, ...], ...}. A missing or unreadable file fails the read.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseFirestore private constructor() {
    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    companion object {
        const val DATA_PROPERTY = "firestore.data"
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val path: String) {
    fun get(): Task<QuerySnapshot> = try {
        val file = File(System.getProperty(FirebaseFirestore.DATA_PROPERTY) ?: error("${FirebaseFirestore.DATA_PROPERTY} is not set"))
        val rows = JSONObject(file.readText()).optJSONArray(path)
        // Already complete here; the real client's read finishes asynchronously.
        Tasks.forResult(QuerySnapshot((0 until (rows?.length() ?: 0)).map { DocumentSnapshot(rows!!.getJSONObject(it)) }))
    } catch (e: Exception) {
        Tasks.forException(FirebaseFirestoreException(e.toString()))
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(private val data: JSONObject) {
    /**
     * Any non-null value becomes text here; the real getString throws for a field that is not a
     * string.
     */
    fun getString(field: String): String? = if (data.isNull(field)) null else data.optString(field)

    fun getLong(field: String): Long? = if (data.isNull(field)) null else data.optLong(field)
}

class FirebaseFirestoreException(message: String) : Exception(message)
