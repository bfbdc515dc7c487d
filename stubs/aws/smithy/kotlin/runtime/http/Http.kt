// Stand-in for the runtime's HTTP method, status code and body.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

/**
 * Only POST here; the runtime enum also has GET, PUT and others.
 */
enum class HttpMethod { POST }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess() = value in 200..299

abstract class HttpBody {
    object Empty : HttpBody()
}

fun HttpBody.readAll() = (this as? ByteArrayContent)?.bytes
