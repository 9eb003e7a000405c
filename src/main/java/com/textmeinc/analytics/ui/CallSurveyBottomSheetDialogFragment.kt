package com.textmeinc.analytics.ui

import androidx.fragment.app.DialogFragment

/*
 * The sheet that shows the call survey, shown by CallSurveyManager under tag().
 */
class CallSurveyBottomSheetDialogFragment : DialogFragment() {

    companion object {
        fun tag(): String = "CallSurveyBottomSheetDialogFragment"
    }
}
