/*
 * Input holding only the optional pagination token, sent as NextToken.
 */
package aws.sdk.kotlin.services.migrationhubconfig.model

data class DescribeHomeRegionControlsRequest(val nextToken: String? = null)
