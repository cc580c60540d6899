// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.callback.OperateCallback, not served): the result of
// set-up and AI-model loading.
package com.faceunity.core.callback

interface OperateCallback {
    fun onSuccess(code: Int, msg: String)
    fun onFail(errCode: Int, errMsg: String)
}
