/*
 * Sets SendConfessionActivity.applyUid from the launch intent's extras under
 * "/app/app/key_intimate_partner_uid". It keeps the current value when there are no extras or no
 * string under that key. It also fetches the router's SerializationService, which inject does not
 * use.
 */
package chat.bithouse.kachi.intimacy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SendConfessionActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService : SerializationService? = null
	override fun inject(`object` : Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		with(`object` as chat.bithouse.kachi.intimacy.SendConfessionActivity) {
			applyUid = intent.extras?.getString("/app/app/key_intimate_partner_uid", applyUid) ?: applyUid
		}
	}
}
