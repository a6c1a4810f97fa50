package app.migration

/** Result of moving the root .tfi archives into tfis/. */
sealed class MigrationResult

data class MigrationSuccess(@JvmField val numToMigrate: Int, @JvmField val files: List<String>) : MigrationResult()

/**
 * Same counts as a success, plus the error that stopped the move.
 */
data class MigrationFailure(
    @JvmField val numToMigrate: Int,
    @JvmField val files: List<String>,
    @JvmField val error: Throwable
) : MigrationResult()
