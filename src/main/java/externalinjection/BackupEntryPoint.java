package externalinjection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import db.BackupManager;

/** The app's backup manager, for BackupActivity, which is not a Hilt activity. */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface BackupEntryPoint {
    BackupManager backupManager();
}
