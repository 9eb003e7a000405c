/*
 * Decides whether to show a post-call survey dialog, shows it, and records the user's answer as an
 * analytics event. Whether it shows depends on a one-shot trigger flag in preferences or on
 * isSurveyEnabled, which returns false here but can be overridden because the class is open.
 * maybeShowSurvey checks first and then calls showSurvey, which clears the trigger after showing.
 */
package app.analytics.reporting

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.textmeinc.analytics.data.event.CallSurveyEvent
import com.textmeinc.analytics.data.event.CallSurveyEvent.Answer
import com.textmeinc.analytics.data.event.CallSurveyEvent.Reason
import com.textmeinc.analytics.ui.CallSurveyBottomSheetDialogFragment
import font.PreferenceHelper
import javax.inject.Inject
import logging.Logger

open class CallSurveyManager
@Inject constructor(mixpanel: MixpanelTracker) :
    BaseReporter(mixpanel), SurveyReporter {

    // Fixed at false, so in this class only the stored trigger flag can make shouldDisplaySurvey
    // return true.
    override fun isSurveyEnabled(context: Context?): Boolean {
        return false
    }

    override fun setDebugMode(context: Context?, enabled: Boolean) {
        // If getPreferences yields null, the safe calls skip the write and the debug flag keeps
        // its old value.
        PreferenceHelper.getPreferences(context)?.edit()
            ?.putBoolean("CALL_SURVEY_DEBUG_KEY", enabled)
            ?.apply()
    }

    override fun shouldDisplaySurvey(context: Context?): Boolean {
        return PreferenceHelper.getBoolean(context, "CALL_SURVEY_TRIGGER_KEY", false)
                || isSurveyEnabled(context)
    }

    override fun maybeShowSurvey(context: Context?, fragmentManager: FragmentManager?) {
        Logger.log(Log.DEBUG, TAG, "checking if call survey should be displayed...")
        if (shouldDisplaySurvey(context)) {
            Logger.log(Log.DEBUG, TAG, "launching call survey...")
            showSurvey(context, fragmentManager)
        }
    }

    override fun showSurvey(context: Context?, fragmentManager: FragmentManager?) {
        Logger.log(Log.DEBUG, TAG, "launching call survey...")
        // With a null fragmentManager nothing is shown and the trigger stays set, so a later
        // maybeShowSurvey call can still show the survey.
        fragmentManager?.let {
            CallSurveyBottomSheetDialogFragment().show(it, CallSurveyBottomSheetDialogFragment.tag())
            PreferenceHelper.putBoolean(context, "CALL_SURVEY_TRIGGER_KEY", false)
        }
    }

    override fun reportSurvey(answer: Answer, reasons: List<Reason>, other: String) {
        track(CallSurveyEvent(userId = userId).setAnswer(answer).setReasons(reasons, other))
    }

    companion object {
        private const val TAG = "CallSurveyManager"
    }
}
