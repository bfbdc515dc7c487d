// Stand-in for the runtime's execution context, only passed along.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
