/*
 * Wraps the offline export as a Callable, which AlarmReceiver runs through
 * Completable.fromCallable on an io thread with the AUTO_BACKUP type.
 */
package com.dordario.ev.view.main

import android.content.Context
import com.dordario.ev.view.settings.backup.objects.BackupOfflineType
import java.util.concurrent.Callable
import unnamed.exportBackup

class AutoBackupCallable(private val context: Context) : Callable<Unit> {

    override fun call() {
        runAutoBackup()
    }

    private fun runAutoBackup() {
        context.exportBackup(BackupOfflineType.AUTO_BACKUP)
    }
}
