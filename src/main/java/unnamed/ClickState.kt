/*
 * Has only one constant, so receiving it just means a click happened, with no further data
 * attached.
 */
package unnamed

/** A click posted to the proximity and step screens. */
enum class ClickState {
    Click
}
