package com.modulbase.speedtest.models

/** The client and the speed-test servers of one server-list fetch. */
data class ServersResponse(val provider: STProvider?, val servers: List<STServer>)
