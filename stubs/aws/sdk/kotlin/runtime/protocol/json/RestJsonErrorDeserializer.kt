// Stand-in for the SDK runtime's JSON error code and message reader.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RestJsonErrorDeserializer {
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun member(name: String) = body?.get(name)?.jsonPrimitive?.contentOrNull
        val code = headers["X-Amzn-ErrorType"] ?: member("__type") ?: member("code")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), member("message") ?: member("Message"))
    }
}
