/*
 * Robolectric tests for the analytics reporting classes. They cover MixpanelManager's identify on
 * start, its super properties, event allow-list, opt-out and flushing, then LoginReporter's event
 * names and properties, and CallSurveyManager's trigger, sheet display and survey report. Each
 * test builds a manager over the application context and inspects what reached its MixpanelAPI
 * through fields such as eventNames, eventProperties, flushes and aliases.
 */
package app.analytics.reporting

import analytics.Analytics
import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.textmeinc.analytics.data.event.CallSurveyEvent.Answer
import com.textmeinc.analytics.data.event.CallSurveyEvent.Reason
import com.textmeinc.analytics.ui.CallSurveyBottomSheetDialogFragment
import events.NamedEvent
import font.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.Settings

@RunWith(RobolectricTestRunner::class)
class AnalyticsReportingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a manager whose Settings allow exactly the given event names, with the user id under
     * test and a fixed e-mail.
     */
    private fun manager(userId: String?, vararg events: String, flush: Boolean = false) =
        MixpanelManager(context, userId, "a@b.c", Settings(events.toList(), flush))

    /**
     * The manager exposes its MixpanelAPI as a nullable field; the !! makes a test fail at once if
     * none was created.
     */
    private fun MixpanelTracker.api(): MixpanelAPI = mixpanel!!

    @Test
    fun mixpanelManagerIdentifiesOnStartAndTracksWithSuperProperties() {
        // The SIM country set here is what the manager must report as the carrier_country super
        // property.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        // The padded id checks trimming: " 42 " must be aliased and stored as "42".
        val manager = manager(" 42 ", "login", flush = true)
        val api = manager.api()
        // Start must alias 42 to the library's anonymous distinct id and identify the people
        // profile with that same id.
        val anonymousId = api.getDistinctId()
        assertEquals(anonymousId, api.aliases["42"])
        assertEquals(anonymousId, api.people.id)
        assertEquals("a@b.c", api.people.properties["\$email"])
        assertEquals("42", api.superProperties.get("tm_user_id"))
        assertEquals("portrait", api.superProperties.get("orientation"))
        assertEquals("us", api.superProperties.get("carrier_country"))

        // Tracking an allowed event switches the people profile id to the trimmed user id. Because
        // flush is true, the one event gives one flush.
        manager.track(NamedEvent("login").apply { properties["from"] = "home" })
        assertEquals("42", api.people.id)
        assertEquals(listOf("login"), api.eventNames)
        assertEquals(mapOf("from" to "home"), api.eventProperties[0])
        assertEquals(1, api.flushes)

        // reset must reset the API once and remove every super property registered at start.
        manager.reset()
        assertEquals(1, api.resets)
        assertEquals(0, api.superProperties.length())
    }

    /**
     * A null event list, and then an empty one, keep tracking opted out. Nothing is aliased or
     * flushed even with flushing on, and Settings can be swapped at run time.
     */
    @Test
    fun mixpanelManagerStaysOptedOutWhileTheListIsNullOrEmpty() {
        val manager = MixpanelManager(context, "42", null, Settings(null, true))
        val api = manager.api()
        manager.track(NamedEvent("login"))
        manager.settings = Settings(emptyList(), true)
        manager.track(NamedEvent("login"))
        assertTrue(api.hasOptedOutTracking())
        assertTrue(api.aliases.isEmpty())
        assertEquals(0, api.flushes)

        // A non-empty list lifts the opt-out on the next track call, and that event goes through.
        manager.settings = Settings(listOf("login"), false)
        manager.track(NamedEvent("login"))
        assertFalse(api.hasOptedOutTracking())
        assertEquals(listOf("login"), api.eventNames)
    }

    /**
     * Only login is allowed, so signup is dropped and a null event is ignored without throwing.
     * flush defaults to false, so nothing is flushed.
     */
    @Test
    fun mixpanelManagerSendsOnlyTheAuthorizedEvents() {
        val manager = manager("42", "login")
        manager.track(NamedEvent("signup"))
        manager.track(NamedEvent("login"))
        manager.track(null)
        assertEquals(listOf("login"), manager.api().eventNames)
        assertEquals(0, manager.api().flushes)
    }

    /**
     * Every name the reporter emits is allowed, so the captured lists show exactly what it sent.
     * The Analytics argument is an empty anonymous implementation.
     */
    @Test
    fun loginReporterSendsNamedEventsWithTheNonNullProperties() {
        val mixpanel = manager("42", "number_selected", "confirm_number", "confirm_plan", "age_gate_no", "privacy_policy")
        val reporter = LoginReporter(mixpanel, object : Analytics {})
        // Null arguments must be left out of the properties: number_selected carries only
        // area_code, and confirm_number carries only country_code.
        reporter.trackNumberSelected("212", null)
        reporter.trackNumberConfirmed(null, "1")
        reporter.trackConfirmPlan("p1", "t1")
        // false maps to the age_gate_no event, which is sent with no properties.
        reporter.trackAgeGate(false)
        reporter.trackPrivacyPolicy("signup")
        val api = mixpanel.api()
        assertEquals(listOf("number_selected", "confirm_number", "confirm_plan", "age_gate_no", "privacy_policy"), api.eventNames)
        assertEquals(
            listOf(
                mapOf("area_code" to "212"), mapOf("country_code" to "1"),
                mapOf("product_id" to "p1", "product_template" to "t1"), emptyMap(), mapOf("from" to "signup")
            ),
            api.eventProperties
        )
    }

    @Test
    fun callSurveyManagerShowsTheSheetOnTriggerAndReportsTheAnswers() {
        // A real FragmentActivity from Robolectric lets the bottom sheet attach and show.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragmentManager = activity.supportFragmentManager
        val mixpanel = manager("7", "call_survey")
        val surveys = CallSurveyManager(mixpanel)

        // Without the trigger preference, maybeShowSurvey adds no sheet.
        surveys.maybeShowSurvey(activity, fragmentManager)
        // Commits pending fragment transactions now, so the lookup below sees their result.
        fragmentManager.executePendingTransactions()
        assertNull(fragmentManager.findFragmentByTag(CallSurveyBottomSheetDialogFragment.tag()))

        // Setting CALL_SURVEY_TRIGGER_KEY and calling showSurvey makes shouldDisplaySurvey true.
        // Showing the sheet then turns it false again.
        PreferenceHelper.putBoolean(activity, "CALL_SURVEY_TRIGGER_KEY", true)
        surveys.showSurvey(activity, null)
        assertTrue(surveys.shouldDisplaySurvey(activity))
        surveys.maybeShowSurvey(activity, fragmentManager)
        fragmentManager.executePendingTransactions()
        val sheet = fragmentManager.findFragmentByTag(CallSurveyBottomSheetDialogFragment.tag()) as DialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertFalse(surveys.shouldDisplaySurvey(activity))

        // The call_survey event carries the user id, the answer and reasons in lowercase, and the
        // free text as other.
        surveys.reportSurvey(Answer.BAD, listOf(Reason.ECHO, Reason.DELAY), "noisy")
        assertEquals(listOf("call_survey"), mixpanel.api().eventNames)
        assertEquals(
            mapOf("user_id" to "7", "answer" to "bad", "reasons" to listOf("echo", "delay"), "other" to "noisy"),
            mixpanel.api().eventProperties[0]
        )

        surveys.setDebugMode(activity, true)
        assertTrue(PreferenceHelper.getBoolean(activity, "CALL_SURVEY_DEBUG_KEY", false))
    }
}
