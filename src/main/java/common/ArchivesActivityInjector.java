package common;

import com.welrofen.manager.scanner.archives.ArchivesActivity;

/**
 * BaseArchivesActivity casts its activity component to this type.
 */
public interface ArchivesActivityInjector {
    void injectArchivesActivity(ArchivesActivity activity);
}
