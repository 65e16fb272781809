package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * statusString equals each constant's name, so valueOf(statusString) returns the same constant;
 * keep them equal when adding entries.
 */
enum class RegistrationStatus(val statusString: String) {
    /**
     * Registration is completed
     */
    REGISTERED("REGISTERED"),

    /**
     * Waiting for user to complete registration step (Settings)
     */
    WAIT_SETTINGS_REGISTRATION("WAIT_SETTINGS_REGISTRATION"),

    /**
     * Waiting for user to complete registration step (Interests)
     */
    WAIT_INTERESTS_REGISTRATION("WAIT_INTERESTS_REGISTRATION"),

    /**
     * Waiting for user to complete registration step (Profile)
     */
    WAIT_PROFILE_REGISTRATION("WAIT_PROFILE_REGISTRATION"),

    /**
     * Waiting for user to complete registration step (SMS validation)
     */
    WAIT_SMS_REGISTRATION("WAIT_SMS_REGISTRATION"),

    /**
     * Waiting for user to complete registration step (MSISDN)
     */
    WAIT_MSISDN_REGISTRATION("WAIT_MSISDN_REGISTRATION")
}
