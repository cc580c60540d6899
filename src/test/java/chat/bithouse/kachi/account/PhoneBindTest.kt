package chat.bithouse.kachi.account

import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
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
 * the Compose bind screen has the number's format checked by the server before it sends a code by
 * SMS; the code is checked once, when its six digits are typed: a wrong code is refused, the texted
 * one binds the number.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBindTest {

    @Before
    fun before() = signOut()

    /** Account management, from the settings' account item (which the server turns into it). */
    private fun accountScreen(user: User): AccountManagementActivity {
        AccountRoutes.showEntry = 1
        val settings = openSettings(mainTabs(user))
        waitUntil("the account entry") { PreferenceHelper.getInt("key_phone_bind_show_entry_${user.uid}", 0) == 1 }
        click(settings, R.id.item_account_delete)
        return Robolectric.buildActivity(AccountManagementActivity::class.java, nextStarted(settings, AccountManagementActivity::class.java)).setup().get()
    }

    /** The bind screen's number and code fields, from the account's unbound phone card. */
    private fun bindScreen(user: User): PhoneBindActivity {
        val account = accountScreen(user)
        val unbound = account.getString(R.string.app_language_ef25hifkcw)
        waitFrames("the phone card") { unbound in composeTexts(account) }
        composeClick(account, unbound)
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java, nextStarted(account, PhoneBindActivity::class.java)).setup().get()
        val linkNow = bind.getString(R.string.mobile_phone_linknow)
        waitFrames("the intro") { linkNow in composeTexts(bind) }
        composeClick(bind, linkNow)
        waitFrames("the number field") { "+62" in composeTexts(bind) }
        return bind
    }

    @Test
    fun aTextedCodeTypedDigitByDigitBindsThePhone() {
        val user = signIn("Ann")
        val bind = bindScreen(user)
        composeType(bind, 0, "8123456789")
        val send = bind.getString(R.string.app_language_kpr6u2wvlt)
        waitFrames("the send action") { composeEnabled(bind, send) }
        assertEquals("8123456789", Backend.calls.single { it.path == "sms/validateMobileFormat" }.param("mobile"))
        composeClick(bind, send)
        waitFrames("the SMS") { AccountRoutes.sms.containsKey("+628123456789") }
        // The user takes a moment to read it, by which time the app has the send's answer.
        val texted = System.currentTimeMillis()
        waitFrames("the user reading the SMS") { System.currentTimeMillis() - texted > 500 }
        composeType(bind, 1, "000000")
        waitFrames("the wrong-code message") { bind.getString(R.string.mobile_phone_entercode_wrong) in composeTexts(bind) }
        assertTrue(AccountRoutes.phones.isEmpty())
        // The server answers slower than the user types.
        AccountRoutes.confirmDelayMs = 1000
        val code = AccountRoutes.sms["+628123456789"]!!
        for (n in 1..6) {
            composeType(bind, 1, code.take(n))
            waitFrames("digit $n") { code.take(n) in composeTexts(bind) }
        }
        waitFrames("the bound state") { "+62 812****89" in composeTexts(bind) }
        assertEquals(2, Backend.calls.count { it.path == "accountManagement/confirmBind" })
        assertEquals(mapOf("countryCode" to "ID", "dialCode" to "+62", "mobile" to "8123456789"), AccountRoutes.phones[user.uid])
        assertTrue(bind.getString(R.string.mobile_phone_linksucc_tips) in composeTexts(bind))
    }

    @Test
    fun aMalformedNumberGetsNoCode() {
        val bind = bindScreen(signIn("Ann"))
        val send = bind.getString(R.string.app_language_kpr6u2wvlt)
        // The field keeps digits only: shorter than Indonesia's 10 digits, sending stays off, and the server is not asked.
        composeType(bind, 0, "81234abcde")
        waitFrames("the typed number") { "81234" in composeTexts(bind) }
        assertFalse(composeEnabled(bind, send))
        // It keeps 20 digits at most, more than a number has: the server's format check refuses it, its reason shows and sending stays off.
        composeType(bind, 0, "8123456789012345678901")
        waitFrames("the refusal") { toastText() == "invalid mobile number" }
        assertFalse(composeEnabled(bind, send))
        assertEquals(listOf("81234567890123456789"), Backend.calls.filter { it.path == "sms/validateMobileFormat" }.map { it.param("mobile") })
        assertTrue(AccountRoutes.sms.isEmpty())
    }

    @Test
    fun theTextedCodeUnbindsTheBoundPhone() {
        val user = signIn("Ann")
        AccountRoutes.phones[user.uid] = mapOf("countryCode" to "ID", "dialCode" to "+62", "mobile" to "8123456789")
        val account = accountScreen(user)
        waitFrames("the bound phone") { "+62 812****89" in composeTexts(account) }
        composeClick(account, "+62 812****89")
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java, nextStarted(account, PhoneBindActivity::class.java)).setup().get()
        val unlink = bind.getString(R.string.mobile_phone_unlinkphone)
        waitFrames("the bound state") { unlink in composeTexts(bind) }
        composeClick(bind, unlink)
        waitFrames("the SMS") { AccountRoutes.sms.containsKey("+628123456789") }
        composeType(bind, 0, AccountRoutes.sms["+628123456789"]!!)
        waitFrames("the intro") { bind.getString(R.string.mobile_phone_linknow) in composeTexts(bind) }
        assertTrue(AccountRoutes.phones.isEmpty())
    }
}
