/*
 * A label category from the label list, holding its tab name and the labels it contains.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem

class UserLabelCategoryBean : BizDataInfo() {

    var children: ArrayList<UserLabelItem>? = null

    var name: String? = ""
}
