// Stand-in for the runtime's serde: descriptors, struct and list readers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

enum class SerialKind { List, String }

/**
 * This stub accepts kind but does not store it, unlike smithy-kotlin's descriptor, which keeps it
 * as a property.
 */
class SdkFieldDescriptor(kind: SerialKind, val serialName: JsonSerialName) {
    var index = -1
}

class SdkObjectDescriptor {
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields.add(descriptor)
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}

fun JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.() -> Unit) =
    enter(current.jsonObject.map { (name, value) -> descriptor.fields.indexOfFirst { it.serialName.name == name } to value }, block)

fun <T> JsonDeserializer.deserializeList(descriptor: SdkFieldDescriptor, block: JsonDeserializer.() -> T) =
    enter(current.jsonArray.map { -1 to it }, block)
