package unnamed

/** What the last interstitial load reported. */
class AdPayload {
    var loadTime: Long? = null
    var adUnitId: String? = null
    var responseId: String? = null
    var adapterName: String? = null
    var errorMessage: String? = null
    var errorCode = 0
    var finishTime: Long? = null
}
