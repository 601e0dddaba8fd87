/*
 * Serialises any value with the app's Moshi instance.
 */
package converter

import com.squareup.moshi.Moshi

/**
 * JSON through the app's Moshi; toJson picks the adapter from the value's runtime class.
 */
class JsonConverter(val moshi: Moshi) {
    /**
     * A null value gives null and never calls Moshi.
     */
    fun toJson(value: Any?): String? = value?.let { moshi.adapter(Any::class.java).toJson(it) }
}
