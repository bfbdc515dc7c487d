// Stand-in for the runtime's request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    lateinit var method: HttpMethod
    val url = Url()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

class Url(var path: String = "")

class Headers : LinkedHashMap<String, String>() {
    fun setMissing(name: String, value: String) = putIfAbsent(name, value)
}

fun HttpRequestBuilder.url(block: Url.() -> Unit) = url.block()
