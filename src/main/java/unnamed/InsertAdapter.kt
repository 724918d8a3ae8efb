package unnamed

@Suppress("RedundantVisibilityModifier")
abstract class InsertAdapter<T>(database: AppDatabase) : BaseDao(database) {

    /**
     * Inserts the given entity into the database.
     *
     * entity the object to be inserted.
     */
    public fun insert(entity: T) {
        val stmt = acquireStatement()
        try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            // The statement is released in finally, so it is returned even when bind or
            // executeInsert throws.
            releaseStatement(stmt)
        }
    }

    protected abstract fun bind(stmt: SqliteStatement, entity: T)
}
