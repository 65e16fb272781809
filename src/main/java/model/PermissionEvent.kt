package model

/**
 * The permission steps of registration. The name of each constant is the event text posted to the
 * server, so a rename changes what is sent.
 */
enum class PermissionEvent {
    DEFAULT_PHONE_APP,
    GENERAL_PERMISSIONS,
    ON_TOP_PERMISSION,
    AUTOSTART_PERMISSION,
    DISABLE_BATTERY_OPTIMIZATION,
    PERMISSIONS_ALLOWED
}
