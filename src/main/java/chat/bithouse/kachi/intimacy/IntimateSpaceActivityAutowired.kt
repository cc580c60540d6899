package chat.bithouse.kachi.intimacy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the partner uid and tab extras into partnerUid and currentTab, keeping the current values
 * when an extra is missing.
 */
class `IntimateSpaceActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService : SerializationService? = null
	override fun inject(`object` : Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		with(`object` as chat.bithouse.kachi.intimacy.IntimateSpaceActivity) {
			partnerUid = intent.extras?.getString("/app/app/key_intimate_partner_uid", partnerUid) ?: partnerUid
			currentTab = intent.extras?.getInt("/app/app/key_intimate_tab", currentTab) ?: currentTab
		}
	}
}
