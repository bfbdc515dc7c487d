/*
 * Builds the HTTP request for the home-region-controls describe call: a POST to "/" whose body is
 * the JSON object produced by serializeDescribeHomeRegionControlsOperationBody, labelled as JSON
 * 1.1 content.
 */
package aws.sdk.kotlin.services.migrationhubconfig.transform

import aws.sdk.kotlin.services.migrationhubconfig.model.DescribeHomeRegionControlsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class DescribeHomeRegionControlsOperationSerializer: HttpSerialize<DescribeHomeRegionControlsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeHomeRegionControlsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeHomeRegionControlsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already present on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

/**
 * Only NextToken is written, and only when it is non-null, so a null token gives the bytes of "{}"
 * and a token "t1" gives {"NextToken":"t1"}.
 */
internal fun serializeDescribeHomeRegionControlsOperationBody(context: ExecutionContext, input: DescribeHomeRegionControlsRequest): ByteArray =
    buildJsonObject { input.nextToken?.let { put("NextToken", it) } }.toString().encodeToByteArray()
