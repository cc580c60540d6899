/*
 * Tree state: id, level, current and next exp, and fruit slots as a nullable TreeBoxBean list.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeBean : BizDataInfo() {

    var treeId: Int = 0
    var treeLevel: Int = 0
    var treeExp: Int = 0
    var nextExp: Int = 0
    var fruits: List<TreeBoxBean>? = null
    /**
     * Defaults to 1, unlike the other Int fields, which default to 0.
     */
    var canFertilize: Int = 1
}
