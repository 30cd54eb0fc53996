/*
 * Builds a suspend function that runs every applicable migration inside one updateData call and
 * then runs their clean-ups. Each migration sees the previous one's output.
 */
package unnamed

import kotlin.Unit

abstract class MigrationRunner {

    companion object {

        fun <T> migrationFlow(migrations: List<Migration<T>>): suspend (MigrationApi<T>) -> Unit =
            { api -> executeMigrations(migrations, api) }

        private suspend fun <T> executeMigrations(
            migrations: List<Migration<T>>,
            api: MigrationApi<T>
        ) {
            val results = mutableListOf<suspend () -> Unit>()

            // Each migration that applies is run on the data and its clean-up is queued for later
            api.updateData { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // The clean-up is queued rather than run, so it starts only after
                        // updateData has returned.
                        results.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            var failure: Throwable? = null

            results.forEach {
                try {
                    it()
                } catch (e: Throwable) {
                    // The first failure is kept and later ones are added to it as suppressed, so
                    // all clean-ups run before one exception is thrown.
                    failure = failure?.also { failure -> failure.addSuppressed(e) } ?: e
                }
            }

            failure?.let { throw it }
        }
    }
}
