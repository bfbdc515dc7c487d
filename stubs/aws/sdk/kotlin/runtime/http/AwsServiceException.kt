// Stand-in for the SDK runtime's base service exception and its error metadata.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ErrorDetails(val code: String?, val message: String?)

open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorDetails: ErrorDetails? = null
    var response: HttpResponse? = null
}

fun HttpResponse.withPayload(payload: ByteArray?) = copy(body = payload?.let(::ByteArrayContent) ?: HttpBody.Empty)

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorDetails = errorDetails
}
