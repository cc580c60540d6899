package chat.bithouse.kachi.main.my.wallet

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh container of the diamond bill list (fragment_diamond_billing, id srl).
 */
class BillingRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs)
