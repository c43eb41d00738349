// Stand-in for the cloud antivirus SDK's server region choice (the SDK is not served by a reachable
// registry). It only keeps the value the app sets.
package unnamed

enum class ServerRegion {
    INTL
}
