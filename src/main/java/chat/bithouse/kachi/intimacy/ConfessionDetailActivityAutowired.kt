package chat.bithouse.kachi.intimacy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the confession id, applicant uid and gender extras into applyID, applyUid and applyGender,
 * keeping the current values when an extra is missing.
 */
class `ConfessionDetailActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService : SerializationService? = null
	override fun inject(`object` : Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		with(`object` as chat.bithouse.kachi.intimacy.ConfessionDetailActivity) {
			applyID = intent.extras?.getInt("/app/app/key_confession_id", applyID) ?: applyID
			applyUid = intent.extras?.getString("/app/app/key_confession_apply_uid", applyUid) ?: applyUid
			applyGender = intent.extras?.getString("/app/app/key_confession_gender", applyGender) ?: applyGender
		}
	}
}
