package unnamed

/** One bundled library: its name ("group:artifact"), the group id and its licence text. */
data class LicenseEntry(val name: String, val groupId: String, val text: String)
