/*
 * A process-wide key-to-Long map; single calls are synchronized, but iteration is not.
 */
package chat.bithouse.kachi.biz.base.utils

import java.util.Collections

val logCache: MutableMap<Any, Long> = Collections.synchronizedMap(mutableMapOf())
