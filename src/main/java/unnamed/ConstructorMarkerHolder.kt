/*
 * An empty class with a private constructor, so only its own body could create an instance.
 */
package unnamed

class ConstructorMarkerHolder private constructor()
