/*
 * One control entry holding its id and home region, both nullable.
 */
package aws.sdk.kotlin.services.migrationhubconfig.model

data class HomeRegionControl(val controlId: String?, val homeRegion: String?)
