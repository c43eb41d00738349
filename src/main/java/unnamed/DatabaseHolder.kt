/*
 * Pairs a kind tag with a database object that starts null and is set after construction.
 */
package unnamed

/** A merged holder: [database] is the app's Room DataBase (no-argument constructor, AppModule.createDatabase), other kinds hold another role's database. */
class DatabaseHolder(@JvmField val kind: Int) {
    constructor() : this(0)

    @JvmField
    var database: Any? = null
}
