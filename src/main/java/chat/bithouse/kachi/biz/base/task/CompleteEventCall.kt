/*
 * Calls the event's onComplete with the token itself, silently dropping any Exception it throws.
 */
package chat.bithouse.kachi.biz.base.task

class CompleteEventCall(val event: ICompleteEvent<*>, val token: TaskToken) {
	
	public fun run() {
		try {
			@Suppress("UNCHECKED_CAST")
			(event as ICompleteEvent<TaskToken>).onComplete(token)
		} catch (_: Exception) {
		}
	}
}
