package unnamed

/** A battery reading: level in %, capacities in mAh, temperature in °C, voltage in mV. */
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
    val voltage: Int
)
