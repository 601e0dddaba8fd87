// Stand-in for Firebase Analytics (not served here): it logs each event it is given, with its
// parameters, under the tag "FirebaseAnalytics", and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "$name ${params?.keySet()?.sorted()?.associateWith { params.get(it) } ?: "{}"}")
    }

    object Event {
        const val SELECT_ITEM = "select_item"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CONTENT_TYPE = "content_type"
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Only String values here; the library's builder also takes Long, Double and Bundle values.
     */
    fun param(key: String, value: String) = bundle.putString(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
