/*
 * Eleven storage measures and content categories, from FREE to TOTAL_BYTES.
 */
package unnamed;

public enum StorageCategory {
    FREE,
    TOTAL,
    USED,
    PERCENTAGE,
    APP,
    AUDIO,
    IMAGE,
    VIDEO,
    SYSTEM,
    OTHER,
    TOTAL_BYTES
}
