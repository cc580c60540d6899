/*
 * Shows a DynamicImageAdapter image holder's loading view while a Coil request runs. It hides that
 * view with GONE once the request succeeds, fails or is cancelled.
 */
package chat.bithouse.kachi.biz.baseui.kt

import android.view.View

import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.dynamic.adapter.DynamicImageAdapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class HolderImageListener(val holder : DynamicImageAdapter.ImageViewHolder): ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        holder.loadingView?.visibility = View.GONE
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        holder.loadingView?.visibility = View.GONE
    }

    /**
     * The loading view is optional, so for a holder without one every callback does nothing.
     */
    override fun onStart(request: ImageRequest) {
        holder.loadingView?.setVisible(true)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        holder.loadingView?.visibility = View.GONE
    }


}
