/*
 * Holds the JSON decoding for the home-region-controls describe call. On failure,
 * throwDescribeHomeRegionControlsError reads the body once, parses the error code and message, and
 * picks a per-code ErrorDeserializer subclass that parses the same bytes again for the message. On
 * success, deserializeDescribeHomeRegionControlsOperationBody walks the top-level object and calls
 * deserializeHomeRegionControlDocument for each list element, writing results into the caller's
 * builder. Descriptors are built per call and matched by index, and unknown JSON fields are
 * skipped rather than failing.
 */
package aws.sdk.kotlin.services.migrationhubconfig.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.migrationhubconfig.model.AccessDeniedException
import aws.sdk.kotlin.services.migrationhubconfig.model.DescribeHomeRegionControlsResponse
import aws.sdk.kotlin.services.migrationhubconfig.model.HomeRegionControl
import aws.sdk.kotlin.services.migrationhubconfig.model.InternalServerError
import aws.sdk.kotlin.services.migrationhubconfig.model.InvalidInputException
import aws.sdk.kotlin.services.migrationhubconfig.model.MigrationHubConfigException
import aws.sdk.kotlin.services.migrationhubconfig.model.ServiceUnavailableException
import aws.sdk.kotlin.services.migrationhubconfig.model.ThrottlingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeHomeRegionControlsError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body has been read into payload, so every later step works from wrappedResponse, which
    // carries these bytes; this includes the per-code deserializers, which call readAll
    // themselves.
    val wrappedResponse = response.withPayload(payload)

    // An unparseable error body becomes a base MigrationHubConfigException with the parse failure
    // as cause, tagged with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        val e = MigrationHubConfigException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // A null or unrecognised code falls to else, which keeps the parsed message but not a specific
    // subtype; for example code "ThrottlingException" yields a ThrottlingException.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidInputException" -> InvalidInputExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> MigrationHubConfigException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so both the specific and the
    // fallback exception carry the response and parsed details when thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeHomeRegionControlsOperationBody(builder: DescribeHomeRegionControlsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val HOMEREGIONCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HomeRegionControls"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HOMEREGIONCONTROLS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // findNextFieldIndex returns a descriptor's index for a known field, null at the end of the
    // object, and another value for unknown fields, which skipValue consumes so the loop stays
    // aligned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                HOMEREGIONCONTROLS_DESCRIPTOR.index -> builder.homeRegionControls = deserializer.deserializeList(HOMEREGIONCONTROLS_DESCRIPTOR) {
                    val controls = mutableListOf<HomeRegionControl>()
                    while (hasNextElement()) {
                        // JSON null elements are read with deserializeNull and dropped, so
                        // [{"ControlId":"c1"}, null] yields a one-element list.
                        val control = if (nextHasValue()) {
                            deserializeHomeRegionControlDocument(deserializer)
                        } else {
                            deserializeNull()
                        }
                        if (control != null) {
                            controls.add(control)
                        }
                    }
                    controls
                }
                // NextToken is stored as read; when absent, it is never assigned on the builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop // find next field returned end of struct
                else -> skipValue()
            }
        }
    }
}

/**
 * Missing fields stay null: {"HomeRegion":"r"} gives a HomeRegionControl with null controlId and
 * homeRegion "r".
 */
internal fun deserializeHomeRegionControlDocument(deserializer: JsonDeserializer): HomeRegionControl {
    var controlId: String? = null
    var homeRegion: String? = null
    val CONTROLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlId"))
    val HOMEREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HomeRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLID_DESCRIPTOR)
        field(HOMEREGION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CONTROLID_DESCRIPTOR.index -> controlId = deserializeString()
                HOMEREGION_DESCRIPTOR.index -> homeRegion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return HomeRegionControl(controlId, homeRegion)
}

/**
 * Each subclass passes an exception constructor; deserialize parses the error body's message and
 * hands it to that constructor, so the subtype decides the class and the message comes from the
 * body.
 */
internal open class ErrorDeserializer(private val create: (String?) -> MigrationHubConfigException) : HttpDeserialize<MigrationHubConfigException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) =
        create(RestJsonErrorDeserializer.deserialize(response.headers, response.body.readAll()).message)
}

internal class AccessDeniedExceptionDeserializer : ErrorDeserializer(::AccessDeniedException)

internal class InternalServerErrorDeserializer : ErrorDeserializer(::InternalServerError)

internal class InvalidInputExceptionDeserializer : ErrorDeserializer(::InvalidInputException)

internal class ServiceUnavailableExceptionDeserializer : ErrorDeserializer(::ServiceUnavailableException)

internal class ThrottlingExceptionDeserializer : ErrorDeserializer(::ThrottlingException)
