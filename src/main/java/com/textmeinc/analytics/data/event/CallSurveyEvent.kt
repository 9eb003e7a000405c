package com.textmeinc.analytics.data.event

import events.AnalyticsEvent

/*
 * The answers to the survey shown after a call: the user's rating and the reasons given for it.
 */
class CallSurveyEvent(userId: String?) : AnalyticsEvent("call_survey") {

    enum class Answer { GOOD, BAD }

    enum class Reason { NO_AUDIO, POOR_AUDIO, ECHO, DELAY, DROPPED_CALL, OTHER }

    init {
        properties["user_id"] = userId
    }

    fun setAnswer(answer: Answer): CallSurveyEvent {
        properties["answer"] = answer.name.lowercase()
        return this
    }

    fun setReasons(reasons: List<Reason>, other: String): CallSurveyEvent {
        properties["reasons"] = reasons.map { it.name.lowercase() }
        properties["other"] = other
        return this
    }
}
