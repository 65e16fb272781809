package model

/**
 * How a permission step's button is drawn: the step to act on now, a later step, a step already
 * granted, or the optional step that may be skipped.
 */
enum class PermissionButtonStatus {
    PERMISSION_ENABLED,
    PERMISSION_DISABLED,
    PERMISSION_GRANTED,
    OPTIONAL_PERMISSION_ENABLED
}
