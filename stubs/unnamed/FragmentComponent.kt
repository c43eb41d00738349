// Stand-in for the fragment component that Hilt's processor generates (none runs here): it injects
// nothing, as the generated fragment bases ask nothing of it.
package unnamed

interface FragmentComponent
