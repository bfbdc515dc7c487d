/*
 * Holds the decoded control list and continuation token; the mutable Builder starts both as null
 * and build() passes them through unchanged.
 */
package aws.sdk.kotlin.services.migrationhubconfig.model

data class DescribeHomeRegionControlsResponse(val homeRegionControls: List<HomeRegionControl>?, val nextToken: String?) {
    class Builder {
        var homeRegionControls: List<HomeRegionControl>? = null
        var nextToken: String? = null

        fun build() = DescribeHomeRegionControlsResponse(homeRegionControls, nextToken)
    }
}
