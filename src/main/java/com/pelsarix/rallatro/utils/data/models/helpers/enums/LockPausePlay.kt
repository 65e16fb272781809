package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Two constants mean the lock is shown; only PLAY means it is not.
 */
enum class LockPausePlay {
    /**
     * Indicates that lock should be shown because of the initial Lock
     */
    INITIAL_LOCK,

    /**
     * Indicates that lock should be shown because user defined property of Lock
     */
    AD_MANAGER_LOCK,

    /**
     * Indicates that lock should not be shown because user defined property of Lock
     */
    PLAY
}
