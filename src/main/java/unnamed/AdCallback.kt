package unnamed

/** A retry of an ad load, kept until it runs. */
fun interface AdCallback {
    fun retry()
}
