package com.galbedex

import com.galbedex.bean.MediaBean

/**
 * 图片选择回调接口。
 * - onStarted：开始选择
 * - onSelectChanged：选择结果返回，只返回集合
 * - onError：错误返回
 */
interface SelectCallback {
    /**开始选择*/
    fun onStarted();

    /**选择结果返回*/
    fun onSelectChanged(items: ArrayList<MediaBean>, isUpdate: Boolean);

    /**错误返回*/
    fun onError(throwable: Throwable);
}
