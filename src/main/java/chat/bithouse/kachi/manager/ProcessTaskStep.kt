/*
 * Supplies do-nothing placeholders: one suspending lambda taking a string, and one plain lambda.
 */
package chat.bithouse.kachi.manager

internal val processTaskStringNoOp: suspend (String) -> Unit = {}

internal val processTaskNoOp: () -> Unit = {}
