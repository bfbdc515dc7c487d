/*
 * Turns an HTTP response for the home-region-controls describe call into a response object,
 * sending non-success statuses to the throwing error path and otherwise decoding the body into a
 * builder.
 */
package aws.sdk.kotlin.services.migrationhubconfig.transform

import aws.sdk.kotlin.services.migrationhubconfig.model.DescribeHomeRegionControlsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeHomeRegionControlsOperationDeserializer: HttpDeserialize<DescribeHomeRegionControlsResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeHomeRegionControlsResponse  {
        // That function returns Nothing, so on failure nothing below runs.
        if (!response.status.isSuccess()) {
            throwDescribeHomeRegionControlsError(context, response)
        }

        val builder = DescribeHomeRegionControlsResponse.Builder()
        val payload = response.body.readAll()
        // Without a body, the builder is built with no field set.
        if (payload != null) {
            deserializeDescribeHomeRegionControlsOperationBody(builder, payload)
        }
        return builder.build()
    }

}
