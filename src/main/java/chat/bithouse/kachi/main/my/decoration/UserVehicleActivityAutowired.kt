package chat.bithouse.kachi.main.my.decoration

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "userVehicleUid" and "userVehicleName" extras into uid and nickName, keeping the
 * current values when an extra is missing.
 */
class `UserVehicleActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService : SerializationService? = null
	override fun inject(`object` : Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		with(`object` as chat.bithouse.kachi.main.my.decoration.UserVehicleActivity) {
			uid = intent.extras?.getString("userVehicleUid", uid) ?: uid
			nickName = intent.extras?.getString("userVehicleName", nickName) ?: nickName
		}
	}
}
