/*
 * The order of the constants sets each one's ordinal, so reordering them changes any value based
 * on ordinals.
 */
package unnamed

/** The sensitive permission groups the app list reports for each app. */
enum class PermissionType {
    MICROPHONE,
    CAMERA,
    LOCATION,
    MEDIA_ACCESS,
    CALL,
    CONTACTS,
    STORAGE,
    BLUETOOTH,
}
