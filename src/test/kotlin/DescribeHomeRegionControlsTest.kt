/*
 * Checks the operation serializer and deserializer against fixed JSON, covering the request shape,
 * tolerant response parsing, and how error bodies and failures map to exception classes.
 */
package aws.sdk.kotlin.services.migrationhubconfig.transform

import aws.sdk.kotlin.runtime.http.*
import aws.sdk.kotlin.services.migrationhubconfig.model.*
import aws.smithy.kotlin.runtime.client.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.*
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class DescribeHomeRegionControlsTest {
    private fun deserialize(status: Int, body: String?) = runBlocking {
        // A null body becomes HttpBody.Empty through withPayload, so the deserializer sees no
        // payload bytes.
        val response = HttpResponse(HttpStatusCode(status), mapOf(), HttpBody.Empty).withPayload(body?.encodeToByteArray())
        DescribeHomeRegionControlsOperationDeserializer().deserialize(ExecutionContext(), response)
    }

    @Test
    fun serializesRequest() = runBlocking {
        val request = DescribeHomeRegionControlsOperationSerializer().serialize(ExecutionContext(), DescribeHomeRegionControlsRequest("t1"))
        // Expects a POST to the root path with the JSON 1.1 content type, and NextToken as the
        // only body member.
        assertEquals("""POST / {Content-Type=application/x-amz-json-1.1} {"NextToken":"t1"}""", "${request.method} ${request.url.path} ${request.headers} ${request.body.readAll()?.decodeToString()}")
    }

    @Test
    fun readsControlsAndToken() {
        // The null list element, the unknown Target member and the unknown Other member must all
        // be skipped, which leaves one control.
        val body = """{"HomeRegionControls":[{"ControlId":"c1","Target":{},"HomeRegion":"r1"},null],"Other":[1],"NextToken":"n2"}"""
        assertEquals(DescribeHomeRegionControlsResponse(listOf(HomeRegionControl("c1", "r1")), "n2"), deserialize(200, body))
        // An empty body yields a response with both fields null.
        assertEquals(DescribeHomeRegionControlsResponse(null, null), deserialize(200, null))
    }

    @Test
    fun errorCodeChoosesException() {
        val named = assertFailsWith<ThrottlingException> { deserialize(400, """{"__type":"ThrottlingException","message":"slow"}""") }
        // The __type value chooses the subclass and is also stored as errorDetails.code.
        assertEquals("slow" to "ThrottlingException", named.message to named.errorDetails?.code)
        // An unknown code falls back to the base exception, which is checked by exact class.
        val other = assertFailsWith<MigrationHubConfigException> { deserialize(400, """{"__type":"Other","message":"m"}""") }
        assertEquals(MigrationHubConfigException::class to "m", other::class to other.message)
        val notJson = assertFailsWith<MigrationHubConfigException> { deserialize(500, "not json") }
        // An unparsable body still throws the base exception, with a non-null cause and the
        // response attached.
        assertTrue(notJson.cause != null && notJson.response != null)
    }
}
