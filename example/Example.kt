/*
 * Serializes a DescribeHomeRegionControls request whose next token is args[0], and prints its
 * method, path, headers and body. It then decodes stdin as the body of a response with status
 * args[1] and prints the decoded result. When the deserializer throws a
 * MigrationHubConfigException, it prints the exception's class, message and cause instead.
 */
import aws.sdk.kotlin.services.migrationhubconfig.model.*
import aws.sdk.kotlin.services.migrationhubconfig.transform.*
import aws.smithy.kotlin.runtime.client.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.content.*
import aws.smithy.kotlin.runtime.http.response.*
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    val context = ExecutionContext()
    val request = DescribeHomeRegionControlsOperationSerializer().serialize(context, DescribeHomeRegionControlsRequest(args[0]))
    println("${request.method} ${request.url.path} ${request.headers} ${request.body.readAll()?.decodeToString()}")
    // The response has no headers, and toInt throws if args[1] is not numeric.
    val response = HttpResponse(HttpStatusCode(args[1].toInt()), mapOf(), ByteArrayContent(System.`in`.readBytes()))
    try {
        println(DescribeHomeRegionControlsOperationDeserializer().deserialize(context, response))
    } catch (e: MigrationHubConfigException) {
        println("${e::class.simpleName}: ${e.message} ${e.cause ?: ""}")
    }
}
