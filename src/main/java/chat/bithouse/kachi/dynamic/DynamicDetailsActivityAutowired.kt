/*
 * Copies the moment id and its source from the launching intent's extras into
 * DynamicDetailsActivity's fields when ARouter injects it.
 */
package chat.bithouse.kachi.dynamic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DynamicDetailsActivity
    // When the extras or the keys are absent, the current field values stay unchanged.
    substitute.momentId = if (substitute.intent.extras == null) substitute.momentId else substitute.intent.extras!!.getString("key_dynamic_id", substitute.momentId)
    substitute.postFrom = if (substitute.intent.extras == null) substitute.postFrom else substitute.intent.extras!!.getString("key_dynamic_details_from", substitute.postFrom)
  }
}
