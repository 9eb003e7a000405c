/*
 * Maps each login and signup step to a fixed event name and hands it to the injected
 * MixpanelTracker. A tracking method first writes a name to Timber at info level, then builds a
 * NamedEvent, adds any non-null arguments as properties, and calls mixpanel.track once. No mutable
 * state is kept between calls, so the methods can run in any order and any number of times, and
 * each tracking call yields one event. A null argument never blocks an event; it only leaves out
 * the matching property.
 */
package app.analytics.reporting

import analytics.Analytics
import android.util.Log
import events.NamedEvent
import javax.inject.Inject
import timber.log.Timber
import tracking.LoginTracker

/**
 * Both collaborators come through constructor injection, and the tracking methods below send their
 * events through the MixpanelTracker's track method.
 */
class LoginReporter @Inject constructor(private val mixpanel: MixpanelTracker, private val firebase: Analytics) :
    LoginTracker {

    /**
     * When the user clicks the edit e-mail button in the magic link login process
     */
    override fun trackMagicLinkEditEmail() {
        // The log line is written before track is called, so it appears whatever the tracker then
        // does with the event.
        Timber.i("magic_link_login_edit_email")
        // A NamedEvent built from a name alone carries no properties, so the event name is the
        // only thing that tells this step apart from the others.
        mixpanel.track(NamedEvent("magic_link_login_edit_email"))
    }

    /**
     * When new e-mail is submitted in magic link signup
     */
    override fun trackMagicLinkSignup() {
        // Kept apart from magic_link_signup_resend and magic_link_signup_request, which mark later
        // actions in the same signup flow, so the first submission can be counted on its own.
        Timber.i("magic_link_signup")
        mixpanel.track(NamedEvent("magic_link_signup"))
    }

    /**
     * When new e-mail is submitted in magic link login
     */
    override fun trackMagicLinkLogin() {
        Timber.i("magic_link_login")
        mixpanel.track(NamedEvent("magic_link_login"))
    }

    /**
     * Number selected success
     */
    override fun trackNumberSelected(areaCode: String?, countryCode: String?) {
        Timber.i("number_selected")
        // The event is built before any property is added, and track comes last so that every put
        // lands before the event is sent.
        val namedEvent = NamedEvent("number_selected")
        // A null area code leaves the key out instead of storing a null value; for example (null,
        // "US") sends number_selected with only country_code set to US.
        areaCode?.let {
            namedEvent.properties.put("area_code", it)
        }
        countryCode?.let {
            namedEvent.properties.put("country_code", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the user tap the "go back" button after the account confirmation has been sent
     */
    override fun trackAccountConfirmationBack(flow: String?) {
        Timber.i("account_confirmation_back")
        val namedEvent = NamedEvent("account_confirmation_back")
        // flow is stored under the key from; a null flow sends account_confirmation_back with no
        // properties at all.
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the user perform a google login
     */
    override fun trackGoogleLogin() {
        Timber.i("google_login")
        mixpanel.track(NamedEvent("google_login"))
    }

    /**
     * When a new account creation is started
     */
    override fun trackNewAccountStart() {
        Timber.i("new_account_start")
        mixpanel.track(NamedEvent("new_account_start"))
    }

    /**
     * When a country is selected from the country selection screen
     */
    override fun trackCountrySelect(countryCode: String?) {
        Timber.i("country_select")
        val namedEvent = NamedEvent("country_select")
        // Uses the same country_code key as number_selected, so the chosen country can be matched
        // across both events.
        countryCode?.let {
            namedEvent.properties.put("country_code", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When a plan is confirmed by the user
     */
    override fun trackConfirmPlan(productId: String?, productTemplate: String?) {
        Timber.i("confirm_plan")
        val namedEvent = NamedEvent("confirm_plan")
        // product_id and product_template are added independently, so either one can be present
        // without the other; ("p1", null) sends only product_id.
        productId?.let {
            namedEvent.properties.put("product_id", it)
        }
        productTemplate?.let {
            namedEvent.properties.put("product_template", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the resend button is clicked after the e-mail is submitted in magic link signup
     */
    override fun trackMagicLinkSignupResend() {
        Timber.i("magic_link_signup_resend")
        mixpanel.track(NamedEvent("magic_link_signup_resend"))
    }

    /**
     * When the age gate is interacted from the login screen
     */
    override fun trackAgeGate(yes: Boolean) {

        // The answer goes into the event name, not a property: true sends age_gate_yes and false
        // sends age_gate_no, and exactly one of the two is sent per call.
        if (yes) {
            Timber.i("age_gate_yes")
            mixpanel.track(NamedEvent("age_gate_yes"))
        } else {
            Timber.i("age_gate_no")
            mixpanel.track(NamedEvent("age_gate_no"))
        }
    }

    /**
     * When a login is submitted
     */
    override fun trackLogin() {
        Timber.i("login")
        mixpanel.track(NamedEvent("login"))
    }

    /**
     * When the done button is pressed from the account created screen
     */
    override fun trackAccountConfirmationDone(flow: String?) {
        Timber.i("account_confirmation_done")
        val namedEvent = NamedEvent("account_confirmation_done")
        // The same from key is used by every account_confirmation event and by
        // terms_and_conditions and privacy_policy, so one flow value groups them.
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the reset password button is clicked in a login screen
     */
    override fun trackResetPassword() {
        Timber.i("reset_password")
        mixpanel.track(NamedEvent("reset_password"))
    }

    /**
     * When an area code is selected
     */
    override fun trackAreaCodeSelect(areaCode: String?) {
        Timber.i("area_code_select")
        val namedEvent = NamedEvent("area_code_select")
        // Pairs with area_code_edit, which uses the same area_code key; the event name alone tells
        // a selection from an edit.
        areaCode?.let {
            namedEvent.properties.put("area_code", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When a country selection screen is started from edit action
     */
    override fun trackCountryEdit(countryCode: String?) {
        Timber.i("country_edit")
        val namedEvent = NamedEvent("country_edit")
        // Same country_code key as country_select; only the event name marks that the screen was
        // opened from the edit action.
        countryCode?.let {
            namedEvent.properties.put("country_code", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the user starts the login process
     */
    override fun trackLoginStart() {
        Timber.i("login_start")
        mixpanel.track(NamedEvent("login_start"))
    }

    /**
     * When an area code selection screen is started from edit action
     */
    override fun trackAreaCodeEdit(areaCode: String?) {
        Timber.i("area_code_edit")
        val namedEvent = NamedEvent("area_code_edit")
        // A null area code still sends area_code_edit, just without the area_code property.
        areaCode?.let {
            namedEvent.properties.put("area_code", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When a new e-mail is submitted after multiple attempts in magic link signup
     */
    override fun trackMagicLinkSignupRequest() {
        Timber.i("magic_link_signup_request")
        mixpanel.track(NamedEvent("magic_link_signup_request"))
    }

    /**
     * When the account confirmation has been sent and user decide to move to next step
     */
    override fun trackAccountConfirmationNext(flow: String?) {
        Timber.i("account_confirmation_next")
        // With flow "signup", this sends account_confirmation_next with from set to signup.
        val namedEvent = NamedEvent("account_confirmation_next")
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the user perform a google signup
     */
    override fun signUpWithGoogle() {
        Timber.i("google_signup")
        mixpanel.track(NamedEvent("google_signup"))
    }

    override fun signUpWithApple() {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void signUpWithApple()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void signUpWithApple()")
    }

    override fun signUpAbort(flow: String) {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void signUpAbort(java.lang.String)"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void signUpAbort(java.lang.String)")
    }

    override fun resendLoginLink() {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void resendLoginLink()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void resendLoginLink()")
    }

    override fun notificationsConfirmed() {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void notificationsConfirmed()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void notificationsConfirmed()")
    }

    override fun loginWithApple() {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void loginWithApple()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void loginWithApple()")
    }

    override fun premiumUpsell(flow: String?) {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void premiumUpsell(java.lang.String)"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void premiumUpsell(java.lang.String)")
    }

    override fun resetPasswordRequest() {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void resetPasswordRequest()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: void resetPasswordRequest()")
    }

    /**
     * Follows the account confirmation events in storing flow under the key from, so both can be
     * filtered by the same value.
     */
    override fun trackTermsAndConditions(flow: String?) {
        Timber.i("terms_and_conditions")
        val namedEvent = NamedEvent("terms_and_conditions")
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * Takes no arguments, so every call sends an identical create_account event with no
     * properties.
     */
    override fun trackCreateAccount() {
        Timber.i("create_account")
        mixpanel.track(NamedEvent("create_account"))
    }

    /**
     * A null flow still sends privacy_policy, only without the from property.
     */
    override fun trackPrivacyPolicy(flow: String?) {
        Timber.i("privacy_policy")
        val namedEvent = NamedEvent("privacy_policy")
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    /**
     * When the user goes to the inbox after the account confirmation
     */
    override fun trackAccountConfirmationGotoInbox(flow: String?) {
        Timber.i("account_confirmation_goto_inbox")
        val namedEvent = NamedEvent("account_confirmation_goto_inbox")
        // Like the other account_confirmation events, the value of flow is passed through as is
        // under from.
        flow?.let {
            namedEvent.properties.put("from", it)
        }
        mixpanel.track(namedEvent)
    }

    override fun trackNumberConfirmed(areaCode: String?, countryCode: String?) {
        Timber.i("number_confirmed")
        // The tracked name is confirm_number while the log line reads number_confirmed, so
        // searches in the logs and in the analytics data need different strings.
        val namedEvent = NamedEvent("confirm_number")
        areaCode?.let {
            namedEvent.properties["area_code"] = it
        }
        // The keys match number_selected, so the selected and the confirmed number can be compared
        // by area_code and country_code.
        countryCode?.let {
            namedEvent.properties["country_code"] = it
        }
        mixpanel.track(namedEvent)
    }

    override fun trackPlanSelected(productId: String?, productTemplate: String?) {
        Timber.i("plan_selected")
        val namedEvent = NamedEvent("plan_selected")
        // Uses the same product_id and product_template keys as confirm_plan, so a selection and a
        // later confirmation can be matched by product.
        productId?.let {
            namedEvent.properties.put("product_id", it)
        }
        productTemplate?.let {
            namedEvent.properties.put("product_template", it)
        }
        mixpanel.track(namedEvent)
    }

    fun getFirebase(): Analytics {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: com.textmeinc.analytics.core.data.local.Analytics getFirebase()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: com.textmeinc.analytics.core.data.local.Analytics getFirebase()")
    }

    fun getMixpanel(): MixpanelTracker {
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: com.textmeinc.analytics.data.manager.Mixpanel getMixpanel()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.analytics.data.manager.LoginReporter: com.textmeinc.analytics.data.manager.Mixpanel getMixpanel()")
    }
}
