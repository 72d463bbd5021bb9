package app.archives;

import app.inject.ArchiveViewModelFactory;

import com.welrofen.manager.scanner.archives.ArchivesActivity;

/**
 * Writes the activity's public injected field before onCreate reads it.
 */
public abstract class ArchivesActivityInjector {
    public static void setViewModelFactory(ArchivesActivity instance, ArchiveViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
