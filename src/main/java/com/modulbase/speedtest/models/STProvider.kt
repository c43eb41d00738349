package com.modulbase.speedtest.models

/** The speed test's client: the provider's address and name and its coordinates (as the config gives them). */
data class STProvider(val ip: String?, val isp: String?, val lat: String?, val lon: String?)
