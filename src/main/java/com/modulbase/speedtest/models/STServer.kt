/*
 * A server entry whose distance, declared in the class body, stays out of equals, hashCode and
 * copy.
 */
package com.modulbase.speedtest.models

/** A speed-test server of the server list; [distance] is in km from the client, once known. */
data class STServer(val url: String?, val lat: String?, val lon: String?, val name: String?, val sponsor: String?) {
    var distance: Int = 0
}
