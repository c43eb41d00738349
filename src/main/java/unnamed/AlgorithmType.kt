package unnamed

/** Which recommendation layout a RecommendationView uses (a remote-config A/B value). */
enum class AlgorithmType {
    BASE,
    A,
    B,
    C
}
