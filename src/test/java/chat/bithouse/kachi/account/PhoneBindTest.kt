package chat.bithouse.kachi.account

import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.my.phonebind.AccountManagementActivity
import chat.bithouse.kachi.my.phonebind.PhoneBindActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 5, binding a phone: Settings leads to account management when the server offers it, then
 * the Compose bind screen sends a code by SMS; a wrong code is refused, the texted one binds the
 * number.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBindTest {

    @Before
    fun before() = signOut()

    @Test
    fun aTextedCodeBindsThePhone() {
        val user = signIn("Ann")
        AccountRoutes.showEntry = 1
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil("the account entry") { PreferenceHelper.getInt("key_phone_bind_show_entry_${user.uid}", 0) == 1 }
        click(settings, R.id.item_account_delete)
        assertEquals(AccountManagementActivity::class.java.name, nextStarted(settings).component?.className)

        val account = Robolectric.buildActivity(AccountManagementActivity::class.java).setup().get()
        val unbound = account.getString(R.string.app_language_ef25hifkcw)
        waitFrames("the phone card") { Backend.calls.any { it.path == "accountManagement/configInfo" } && unbound in composeTexts(account) }
        composeClick(account, unbound)
        assertEquals(PhoneBindActivity::class.java.name, nextStarted(account).component?.className)

        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java).setup().get()
        val linkNow = bind.getString(R.string.mobile_phone_linknow)
        waitFrames("the intro") { linkNow in composeTexts(bind) }
        composeClick(bind, linkNow)
        waitFrames("the number field") { "+62" in composeTexts(bind) }
        composeType(bind, 0, "8123456789")
        val send = bind.getString(R.string.app_language_kpr6u2wvlt)
        waitFrames("the send action") { composeEnabled(bind, send) }
        composeClick(bind, send)
        waitFrames("the SMS") { AccountRoutes.sms.containsKey("+628123456789") }
        composeType(bind, 1, "000000")
        waitFrames("the wrong-code message") { bind.getString(R.string.mobile_phone_entercode_wrong) in composeTexts(bind) }
        assertTrue(AccountRoutes.phones.isEmpty())
        composeType(bind, 1, AccountRoutes.sms["+628123456789"]!!)
        waitFrames("the bound state") { "+62 812****89" in composeTexts(bind) }
        assertEquals(mapOf("countryCode" to "ID", "dialCode" to "+62", "mobile" to "8123456789"), AccountRoutes.phones[user.uid])
        assertTrue(bind.getString(R.string.mobile_phone_linksucc_tips) in composeTexts(bind))
    }

    @Test
    fun aMalformedNumberGetsNoCode() {
        signIn("Ann")
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java).setup().get()
        val linkNow = bind.getString(R.string.mobile_phone_linknow)
        waitFrames("the intro") { linkNow in composeTexts(bind) }
        composeClick(bind, linkNow)
        waitFrames("the number field") { "+62" in composeTexts(bind) }
        val send = bind.getString(R.string.app_language_kpr6u2wvlt)
        // Shorter than Indonesia's 10 digits: sending stays off.
        composeType(bind, 0, "81234")
        waitFrames("the typed number") { "81234" in composeTexts(bind) }
        assertFalse(composeEnabled(bind, send))
        // Long enough but not a number: the server refuses, its reason shows and sending stays off until an edit.
        composeType(bind, 0, "81234abcde")
        waitFrames("the send action") { composeEnabled(bind, send) }
        composeClick(bind, send)
        waitFrames("the refusal") { toastText() == "invalid mobile number" && !composeEnabled(bind, send) }
        assertTrue(AccountRoutes.sms.isEmpty())
    }

    @Test
    fun theTextedCodeUnbindsTheBoundPhone() {
        val user = signIn("Ann")
        AccountRoutes.phones[user.uid] = mapOf("countryCode" to "ID", "dialCode" to "+62", "mobile" to "8123456789")
        val account = Robolectric.buildActivity(AccountManagementActivity::class.java).setup().get()
        waitFrames("the bound phone") { "+62 812****89" in composeTexts(account) }
        composeClick(account, "+62 812****89")
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java, nextStarted(account)).setup().get()
        val unlink = bind.getString(R.string.mobile_phone_unlinkphone)
        waitFrames("the bound state") { unlink in composeTexts(bind) }
        composeClick(bind, unlink)
        waitFrames("the SMS") { AccountRoutes.sms.containsKey("+628123456789") }
        composeType(bind, 0, AccountRoutes.sms["+628123456789"]!!)
        waitFrames("the intro") { bind.getString(R.string.mobile_phone_linknow) in composeTexts(bind) }
        assertTrue(AccountRoutes.phones.isEmpty())
    }
}
