/*
 * SETTINGS is the only place a sheet's action can lead.
 */
package unnamed

/** Where a sheet's action leads. */
enum class SheetAction {
    SETTINGS
}
