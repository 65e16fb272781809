package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Status responses codes
 * NETWORK_ERROR - network error response code
 * OK - OK response code
 * UNAUTHORIZED - Unauthorized response code
 * FORBIDDEN - Forbidden response code
 * NOT_FOUND - Not Found response code
 * INTERNAL_SERVER_ERROR - Internal server error response code
 * BLACKLISTED_MSISDN - Indicates that there was a subscription error because MSISDN was blacklisted
 * MAX_SUBSCRIPTIONS_NUMBER - Indicates that there was a subscription error because maximum
 *                  subscriptions number was reached for given MSISDN
 * SERVICE_ERROR_WITH_CUSTOM_MESSAGE - Service error with custom message
 */
enum class NetworkCodes(val code: Int) {
    /**
     * -1 is not an HTTP status, so it cannot collide with a real server reply.
     */
    NETWORK_ERROR(-1),
    OK(200),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500),
    /**
     * 597 to 599 fall in the 5xx range, so a plain server-error check also matches them despite
     * their subscription-specific meaning.
     */
    BLACKLISTED_MSISDN(597),
    MAX_SUBSCRIPTIONS_NUMBER(598),
    SERVICE_ERROR_WITH_CUSTOM_MESSAGE(599)
}
