/*
 * Captures BaseSocketBean<TaskFinishInfo> as a Gson type; TaskFinishDelay uses it to parse
 * payloads.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.main.my.task.data.TaskFinishInfo
import com.google.gson.reflect.TypeToken

class TaskFinishTypeToken : TypeToken<BaseSocketBean<TaskFinishInfo>>()
