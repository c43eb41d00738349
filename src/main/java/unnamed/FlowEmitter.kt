package unnamed

object FlowEmitter {
    // Reads one value from the holder's provider, chosen by kind, and emits it to the collector.
    suspend fun emitFrom(collector: bv0<Any?>, holder: ValueHolder, kind: Int) {
        val provider = holder.value as SourceProvider
        // Kind 0 picks loadValue, 1 picks loadState, and every other kind uses loadDetails.
        val result = when (kind) {
            0 -> provider.loadValue()
            1 -> provider.loadState()
            else -> provider.loadDetails()
        }
        collector.emit(result)
    }
}
