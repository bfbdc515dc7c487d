// Stand-in for the runtime's JSON reader, over kotlinx.serialization.
package aws.smithy.kotlin.runtime.serde.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class JsonSerialName(val name: String)

class JsonDeserializer(payload: ByteArray) {
    internal var current = Json.parseToJsonElement(payload.decodeToString())
    private var members = emptyList<Pair<Int, JsonElement>>().iterator()

    internal fun <T> enter(members: List<Pair<Int, JsonElement>>, block: JsonDeserializer.() -> T): T {
        val outer = this.members
        this.members = members.iterator()
        return block().also { this.members = outer }
    }

    fun findNextFieldIndex() = if (members.hasNext()) members.next().also { current = it.second }.first else null

    fun hasNextElement() = findNextFieldIndex() != null

    fun nextHasValue() = current != JsonNull

    fun deserializeNull() = null

    fun deserializeString() = current.jsonPrimitive.contentOrNull

    /**
     * The body is empty in this stub because members come from a parsed tree; smithy-kotlin's
     * streaming reader consumes the skipped value's tokens.
     */
    fun skipValue() {}
}
