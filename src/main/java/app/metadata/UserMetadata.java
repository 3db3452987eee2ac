/*
 * Keeps a session's user key-values, internal key-values and user id in memory and writes each to
 * MetaDataFiles in tasks handed to backgroundExecutor.h. Each value sits in an
 * AtomicMarkableReference whose mark means unsaved. Setters change the value, set the mark and
 * queue a task; the task clears the mark and writes a snapshot only if the mark was set. create
 * loads all three for a session with the marks left clear.
 */
package app.metadata;

import app.storage.FileStore;

import com.google.firebase.crashlytics.internal.common.g_2;
import com.google.firebase.crashlytics.internal.common.h_2;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadata {
    private final h_2 backgroundExecutor;
    private final MetaDataFiles fileStore;
    private final KeyValueSection internalMap = new KeyValueSection(true);
    private final String sessionId;
    private final KeyValueSection userMap = new KeyValueSection(false);
    private final AtomicMarkableReference<String> userId = new AtomicMarkableReference(null, false);

    /**
     * Pairs one KeyValueCache, whose mark tracks unsaved changes, with a slot for the queued write
     * task.
     */
    private class KeyValueSection {
        private final AtomicReference<Callable<Void>> pendingWrite;
        final AtomicMarkableReference<KeyValueCache> store;
        private final boolean isInternal;

        public KeyValueSection(boolean isInternal) {
            this.pendingWrite = new AtomicReference(null);
            this.isInternal = isInternal;
            // internal keys allow longer values than user keys
            this.store = new AtomicMarkableReference(new KeyValueCache(64, isInternal ? 8192 : 1024), false);
        }

        public Map<String, String> getMetaData() {
            return ((KeyValueCache) this.store.getReference()).toMap();
        }

        public boolean putValue(String key, String value) {
            // If the cache rejects a put, the method returns false and queues nothing. An accepted
            // put keeps the same cache object but sets the mark, and the write is scheduled
            // outside the lock.
            synchronized (this) {
                if (((KeyValueCache) this.store.getReference()).put(key, value)) {
                    this.store.set(this.store.getReference(), true);
                } else {
                    return false;
                }
            }
            scheduleWrite();
            return true;
        }

        private void scheduleWrite() {
            Callable writeTask = new Callable<Void>() {
                public Void call() {
                    // The slot is cleared before flushing, so a put made during the write queues a
                    // new task. Example: with two puts before the task runs, the first queues the
                    // task and the second's compareAndSet fails, but the one task writes both
                    // because the mark covers them.
                    KeyValueSection.this.pendingWrite.set(null);
                    KeyValueSection.this.flushToFile();
                    return null;
                }
            };
            // only one write is queued at a time
            if (this.pendingWrite.compareAndSet(null, writeTask)) {
                UserMetadata.this.backgroundExecutor.h(writeTask);
            }
        }

        private void flushToFile() {
            Map map;
            synchronized (this) {
                if (this.store.isMarked()) {
                    map = ((KeyValueCache) this.store.getReference()).toMap();
                    this.store.set(this.store.getReference(), false);
                } else {
                    map = null;
                }
            }
            if (map != null) {
                UserMetadata.this.fileStore.writeKeyValues(UserMetadata.this.sessionId, map, this.isInternal);
            }
        }
    }

    public UserMetadata(String sessionId, FileStore fileStore, h_2 backgroundExecutor) {
        this.sessionId = sessionId;
        this.fileStore = new MetaDataFiles(fileStore);
        this.backgroundExecutor = backgroundExecutor;
    }

    public static UserMetadata create(String sessionId, FileStore fileStore, h_2 backgroundExecutor) {
        MetaDataFiles metaDataFiles = new MetaDataFiles(fileStore);
        // The constructor builds its own MetaDataFiles over the same FileStore, and that one is
        // used for writes. This one is only used to read.
        UserMetadata userMetadata = new UserMetadata(sessionId, fileStore, backgroundExecutor);
        ((KeyValueCache) userMetadata.userMap.store.getReference()).load(metaDataFiles.readKeyValues(sessionId, false));
        ((KeyValueCache) userMetadata.internalMap.store.getReference()).load(metaDataFiles.readKeyValues(sessionId, true));
        userMetadata.userId.set(metaDataFiles.readUserId(sessionId), false);
        return userMetadata;
    }

    public static String readUserId(String sessionId, FileStore fileStore) {
        return new MetaDataFiles(fileStore).readUserId(sessionId);
    }

    private java.lang.Object flushPendingWrites() {
        flushUserId();
        return null;
    }

    private void flushUserId() {
        boolean changed;
        String currentId = null;
        // The mark is read and cleared under the same lock that setUserId takes, and the file
        // write happens outside it. If setUserId runs twice before a task runs, the first task
        // writes the latest id and the second finds the mark clear and writes nothing.
        synchronized (this.userId) {
            if (this.userId.isMarked()) {
                currentId = getUserId();
                this.userId.set(currentId, false);
                changed = true;
            } else {
                changed = false;
            }
        }
        if (changed) {
            this.fileStore.writeUserId(this.sessionId, currentId);
        }
    }

    public Map<String, String> getUserMetadata() {
        return this.userMap.getMetaData();
    }

    public Map<String, String> getInternalKeys() {
        return this.internalMap.getMetaData();
    }

    public String getUserId() {
        return (String) this.userId.getReference();
    }

    public boolean setCustomKey(String key, String value) {
        return this.userMap.putValue(key, value);
    }

    public void setUserId(String newUserId) {
        // The id is first passed through KeyValueCache.truncate with 1024, and that result is what
        // gets compared and stored. When g_2.A returns true for it and the current id, nothing is
        // marked or queued.
        final String truncate = KeyValueCache.truncate(newUserId, 1024);
        synchronized (this.userId) {
            if (g_2.A(truncate, (String) this.userId.getReference())) {
                return;
            }
            this.userId.set(truncate, true);
        }
        this.backgroundExecutor.h(new Callable<Object>() {
            public java.lang.Object call() throws java.lang.Exception {
                return UserMetadata.this.flushPendingWrites();
            }
        });
    }
}
