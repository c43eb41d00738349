package unnamed

/** One reading of the battery: level in %, capacities in mAh, current in mA, temperature in °C. */
data class BatteryInfo(
    val level: Int,
    val totalCapacity: Int,
    val health: String,
    val currentCapacity: Int,
    val currentConsumption: Int,
    val temperature: Float,
    val technology: String,
    val status: String,
    val plugged: String,
    val voltage: Int,
)
