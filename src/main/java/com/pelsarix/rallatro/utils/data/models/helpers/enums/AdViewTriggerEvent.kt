package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Each live trigger has a _HANDLED counterpart for an event already processed; REGISTRATION has
 * none. Ordinals follow declaration order, so inserting a constant shifts later ones.
 */
enum class AdViewTriggerEvent {
    /**
     * Indicates that Ad view is triggered because user unlocked his phone
     */
    UNLOCK,

    /**
     * Indicates that Ad view is triggered because user had incoming call
     */
    INCOMING_CALL,

    /**
     * Indicates that Ad view is triggered because user had outgoing call
     */
    OUTGOING_CALL,

    /**
     * Indicates that Ad view is triggered because of unlock event, but event is already handled
     */
    UNLOCK_HANDLED,

    /**
     * Indicates that Ad view is triggered because of incoming call event, but event is already handled
     */
    INCOMING_CALL_HANDLED,

    /**
     * Indicates that Ad view is triggered because of outgoing call event, but event is already handled
     */
    OUTGOING_CALL_HANDLED,

    /**
     * Indicates that Ad view is triggered because of registration event
     */
    REGISTRATION
}
