/*
 * The levels are declared in order from lowest to highest.
 */
package unnamed

/** The antivirus screen's risk level: how many days ago the last scan ran ("HIGHT" as the code spells it). */
enum class RiskLevel {
    LOW,
    MEDIUM,
    HIGHT
}
