// Stand-in for the runtime's HTTP response.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode

data class HttpResponse(val status: HttpStatusCode, val headers: Map<String, String>, val body: HttpBody)
