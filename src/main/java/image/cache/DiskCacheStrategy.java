/*
 * Defines five fixed disk-caching policies, each answering four questions. They say whether raw
 * data and resources may be cached at all, and whether either may be cached given the DataSource
 * it came from. Policies are stateless singletons, so one instance serves every caller. Checks
 * against DATA_DISK_CACHE, RESOURCE_DISK_CACHE and MEMORY_CACHE keep an item from being written
 * back to the cache it was just read from.
 */
package image.cache;

import G1.DataSource;

public abstract class DiskCacheStrategy {
    /**
     * Caches data only when it came from REMOTE, and caches any resource not read from the
     * resource disk cache or memory, ignoring dataCacheAllowed and the transformation kind.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };
    /**
     * Every query returns false.
     */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind) {
            return false;
        }
    };
    /**
     * Caches data from any source except the data disk cache and memory, so LOCAL and REMOTE both
     * qualify; resources are never cached.
     */
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind) {
            return false;
        }
    };
    /**
     * Mirror of DATA: resources pass the same kind of source filter, while data is never cached.
     */
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };
    /**
     * Same as ALL for data, but with a narrower resource rule below.
     */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        // Only transformed resources from local data, or from the data cache when allowed, are kept.
        @Override
        public boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind) {
            // && binds tighter than ||, so LOCAL qualifies whatever dataCacheAllowed is: (false,
            // LOCAL, TRANSFORMED) is true, (false, DATA_DISK_CACHE, TRANSFORMED) is false, and
            // REMOTE never qualifies.
            return (dataCacheAllowed && dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.LOCAL)
                    && transformationKind == G1.c_2.TRANSFORMED;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isDataCacheableFrom(DataSource dataSource);

    public abstract boolean isResourceCacheable();

    public abstract boolean isResourceCacheableFrom(boolean dataCacheAllowed, DataSource dataSource, G1.c_2 transformationKind);
}
