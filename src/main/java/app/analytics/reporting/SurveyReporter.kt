package app.analytics.reporting

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.textmeinc.analytics.data.event.CallSurveyEvent

/*
 * Decides when the call survey is shown, shows it and reports its answers.
 */
interface SurveyReporter {
    fun isSurveyEnabled(context: Context?): Boolean

    fun setDebugMode(context: Context?, enabled: Boolean)

    fun shouldDisplaySurvey(context: Context?): Boolean

    fun maybeShowSurvey(context: Context?, fragmentManager: FragmentManager?)

    fun showSurvey(context: Context?, fragmentManager: FragmentManager?)

    fun reportSurvey(answer: CallSurveyEvent.Answer, reasons: List<CallSurveyEvent.Reason>, other: String)
}
