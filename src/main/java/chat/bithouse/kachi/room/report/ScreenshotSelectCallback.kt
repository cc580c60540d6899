/*
 * Receives the media picker's result for the report screen, passes the selected file paths to
 * ReportViewModel.addScreenshots, and shows a failure toast on error.
 */
package chat.bithouse.kachi.room.report

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.report.vm.ReportViewModel
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import java.util.ArrayList

/**
 * 举报截图选择回调
 *
 * 将媒体选择结果传递给 ViewModel 处理上传
 */
class ScreenshotSelectCallback(
    private val fragment: ReportFragment,
    private val viewModel: ReportViewModel
) : SelectCallback {

    override fun onStarted() = Unit

    override fun onSelectChanged(mediaBeanArrayList: ArrayList<MediaBean>, original: Boolean) {
        // Items without a path are dropped; an empty result still calls addScreenshots with an
        // empty list.
        val paths = mediaBeanArrayList.mapNotNull { it.path }
        viewModel.addScreenshots(ArrayList(paths))
    }

    override fun onError(throwable: Throwable) {
        // getString on a fragment that is not attached throws, so the toast is shown only while it
        // is added.
        if (fragment.isAdded) {
            ToastUtils.showText(
                fragment.getString(R.string.jubao_jietu_shibai_toast)
            )
        }
    }
}
