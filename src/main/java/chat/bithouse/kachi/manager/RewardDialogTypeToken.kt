/*
 * Captures BaseSocketBean<BizFirstChargeSocketInfo> as a Gson type; RewardDialogDelay uses it to
 * parse first-charge payloads.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.payment.data.BizFirstChargeSocketInfo
import com.google.gson.reflect.TypeToken

class RewardDialogTypeToken : TypeToken<BaseSocketBean<BizFirstChargeSocketInfo>>()
