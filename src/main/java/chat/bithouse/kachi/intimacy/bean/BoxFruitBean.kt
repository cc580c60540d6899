/*
 * Carries a nullable list of FruitBean items, null until assigned.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BoxFruitBean  : BizDataInfo() {

    var fruitRes: List<FruitBean>? = null
}
