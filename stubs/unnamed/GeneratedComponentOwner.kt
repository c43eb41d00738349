// Stand-in for Hilt's runtime (dagger.hilt.internal.GeneratedComponentManager): no Hilt processor runs
// here, so no component graph exists. A Hilt-generated fragment base owns its fragment component.
package unnamed

interface GeneratedComponentOwner {
    fun generatedComponent(): Any
}
