/*
 * Routes a task link either straight to the global URI dispatcher or, for intimacy message links,
 * through a server request that returns the real destination first. dispatchGoto chooses the path.
 * handleApiGoto shows a loading dialog, sends the link as the request's from field, and on reply
 * closes the dialog before dispatching the returned goto.
 */
package chat.bithouse.kachi.main.my.task

import android.content.Context
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.main.my.data.TaskCenterExtractGotoInfo
import chat.bithouse.kachi.main.my.task.request.TaskCenterExtractGotoRequest
import com.galbedex.widget.RLoadingDialog

object ExtractGotoManager {
    fun dispatchGoto(context: Context, extractUrl: String?) {
        if (extractUrl.isNullOrEmpty()) return
        // Splitting on '?' keeps the part before the query, so "api:intimacy_message?id=3" gives
        // "api:intimacy_message"; split returns at least one element, so index 0 exists even
        // without a '?'.
        val paramIndex = extractUrl.split("?")
        val taskString = paramIndex[0]

        // Intimacy message links are resolved by the server before dispatching
        if (extractUrl.contains("api:intimacy_message") || taskString == "api:intimacy_message") {
            handleApiGoto(context, extractUrl)
            return
        }
        GlobalDispatchManager.dispatchUri(context, extractUrl)
    }


    /**
     * A null or empty link returns before any dialog shows. Both onError and onData cancel the
     * loading dialog, so either outcome closes it.
     */
    fun handleApiGoto(context: Context, extractUrl: String?) {
        if (extractUrl.isNullOrEmpty()) return
        RLoadingDialog.show(context, true)
        val req = TaskCenterExtractGotoRequest()
        req.from = extractUrl
        req.listener = object : SimpleModelRequestListener<TaskCenterExtractGotoInfo?>() {
            override fun onError(code: Int, msg: String, extra: BizInfo<*>) {
                RLoadingDialog.cancel()
            }

            override fun onData(data: BizInfo<*>) {
                RLoadingDialog.cancel()
                // A null payload dispatches nothing, and the dialog is already closed by then.
                val info = data.data as TaskCenterExtractGotoInfo?
                info?.apply {
                    val destGoto = this.goto
                    GlobalDispatchManager.dispatchUri(context, destGoto)
                }
            }
        }
        req.executeAlt()
    }
}
