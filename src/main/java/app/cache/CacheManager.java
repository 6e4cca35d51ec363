package app.cache;

import app.util.RxBus;
import app.util.SpUtils;

/**
 * In-memory caches held for the logged-in user, dropped at logout so the next account starts
 * clean: the event bus's sticky events and the cached preference files.
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void clear() {
        RxBus.getInstance().stickyEvents.clear();
        SpUtils.instanceCache.clear();
    }
}
