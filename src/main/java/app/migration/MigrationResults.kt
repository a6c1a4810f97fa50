package app.migration

// Results of moving stray archive files, as DiagnosticEvent (MIG_BACK_REC) reads them. Issue 8
// owns this model; its fuller classes replace this file.

class MigrationSuccess(@JvmField val numToMigrate: Int, @JvmField val files: List<String>)
class MigrationFailure(@JvmField val numToMigrate: Int, @JvmField val files: List<String>, @JvmField val error: Throwable)
