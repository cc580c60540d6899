package chat.bithouse.kachi.my.phonebind

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import chat.bithouse.kachi.biz.base.BizBaseActivity

/** Result extras of [CountrySelectActivity]: the picked country's name, ISO code, flag and dial codes. */
const val CountrySelectActivityResultSelected = "extra_name"
const val CountrySelectActivityResultSelectedIso = "extra_iso"
const val CountrySelectActivityResultFlag = "extra_national_flag"
const val CountrySelectActivityResultDial = "extra_dial_code"
const val CountrySelectActivityResultDialDisplay = "extra_dial_code_display"

/**
 * Lists the countries to pick a dial code from; the pick goes back to the caller in the extras
 * above, and back closes it without a result.
 */
class CountrySelectActivity : BizBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(this)
        setContent {
            CountrySelectScreen(onBack = { finish() }) { country ->
                setResult(
                    RESULT_OK, Intent()
                        .putExtra(CountrySelectActivityResultSelected, country.name)
                        .putExtra(CountrySelectActivityResultSelectedIso, country.iso)
                        .putExtra(CountrySelectActivityResultFlag, country.nationalFlag)
                        .putExtra(CountrySelectActivityResultDial, country.dialCode)
                        .putExtra(CountrySelectActivityResultDialDisplay, country.dialCodeDisplay)
                )
                finish()
            }
        }
    }
}
