/*
 * Defines the service's exception types: an open base that can also carry a cause, and five
 * subclasses that pass only a message. The test shows that an error code with no matching subclass
 * surfaces as the base class.
 */
package aws.sdk.kotlin.services.migrationhubconfig.model

import aws.sdk.kotlin.runtime.http.AwsServiceException

open class MigrationHubConfigException(message: String?, cause: Throwable? = null) : AwsServiceException(message, cause)

class AccessDeniedException(message: String?) : MigrationHubConfigException(message)

class InternalServerError(message: String?) : MigrationHubConfigException(message)

class InvalidInputException(message: String?) : MigrationHubConfigException(message)

class ServiceUnavailableException(message: String?) : MigrationHubConfigException(message)

class ThrottlingException(message: String?) : MigrationHubConfigException(message)
