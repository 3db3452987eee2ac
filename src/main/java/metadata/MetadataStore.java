/*
 * Keeps a session's custom keys, internal keys and user id in memory and writes changes to disk
 * through a FileStore. Each value sits in an AtomicMarkableReference whose mark means unsaved.
 * Setters set the mark and hand a save callable to worker. The save snapshots the value and clears
 * the mark under a lock, then writes outside it. Saved values are restored only by create; the
 * plain constructor starts empty.
 */
package metadata;

import com.google.firebase.crashlytics.internal.common.g_2;
import com.google.firebase.crashlytics.internal.common.h_2;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import persistence.StorageLocation;

public class MetadataStore {
  private static final int MAX_USER_ID_SIZE = 1024;
  private final KeyValueStore customKeys = new KeyValueStore(false);
  private final KeyValueStore internalKeys = new KeyValueStore(true);
  private final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
  private final FileStore fileStore;
  private final h_2 worker;
  private final String sessionId;

  private class KeyValueStore {
    private final boolean internal;
    final AtomicMarkableReference<KeyValueMap> store;
    private final AtomicReference<Callable<Void>> pendingSave = new AtomicReference<>(null);

    public KeyValueStore(boolean internal) {
      this.internal = internal;
      // Internal keys pass 8192 as the second KeyValueMap argument; custom keys pass 1024.
      store = new AtomicMarkableReference<>(new KeyValueMap(64, internal ? 8192 : 1024), false);
    }

    /**
     * pendingSave is reset before persisting, so a setValue that lands during the write queues a
     * new save instead of leaving its mark unwritten.
     */
    private Void clearPendingSave() {
      pendingSave.set(null);
      persistIfDirty();
      return null;
    }

    // Only one save is queued at a time; later changes are picked up by the queued one.
    private void scheduleSave() {
      Callable<Void> saveRunnable =
              () -> clearPendingSave();
      if (pendingSave.compareAndSet(null, saveRunnable)) {
        worker.h(saveRunnable);
      }
    }

    private void persistIfDirty() {
      Map<String, String> values = null;
      // Snapshotting and unmarking happen together under the lock so a concurrent setValue cannot
      // slip between them. The file write runs after the lock is released, so setters do not wait
      // on disk I/O.
      synchronized (this) {
        if (store.isMarked()) {
          values = store.getReference().toMap();
          store.set(store.getReference(), false);
        }
      }

      if (values != null) {
        fileStore.writeKeys(sessionId, values, internal);
      }
    }

    public Map<String, String> getValues() {
      return store.getReference().toMap();
    }

    public boolean setValue(String key, String value) {
      synchronized (this) {
        // When put returns false, the mark and the save are both skipped and false goes back to
        // the caller.
        if (!store.getReference().put(key, value)) {
          return false;
        }
        store.set(store.getReference(), true);
      }
      scheduleSave();
      return true;
    }
  }

  public MetadataStore(String sessionId, StorageLocation storage, h_2 worker) {
    this.sessionId = sessionId;
    this.fileStore = new FileStore(storage);
    this.worker = worker;
  }

  private Object flush() {
    persistUserId();
    return null;
  }

  public static MetadataStore create(final String sessionId, final StorageLocation storage, h_2 worker) {
    final FileStore fileStore = new FileStore(storage);

    final MetadataStore metadataStore = new MetadataStore(sessionId, storage, worker);

    // Loaded values go into the maps without setting any mark, so restoring does not trigger a
    // rewrite.
    metadataStore.customKeys.store.getReference()
            .putAll(fileStore.readKeys(sessionId, false));
    metadataStore.internalKeys.store.getReference()
            .putAll(fileStore.readKeys(sessionId, true));

    metadataStore.userId.set(fileStore.readUserId(sessionId), false);

    return metadataStore;
  }

    public static String loadUserId(String sessionId, StorageLocation storage) {
        return (new FileStore(storage)).readUserId(sessionId);
    }

  private void persistUserId() {
    String userId = null;
    boolean isDirty = false;
    synchronized (this.userId) {
      if(this.userId.isMarked()) {
        userId = getUserId();
        this.userId.set(userId, false);
        isDirty = true;
      }
    }

    if (isDirty) {
      this.fileStore.writeUserId(this.sessionId, userId);
    }
  }

  public Map<String, String> getCustomKeys() {
    return customKeys.getValues();
  }

  public Map<String, String> getInternalKeys() {
    return internalKeys.getValues();
  }

  public String getUserId() {
    return this.userId.getReference();
  }

  public boolean setCustomKey(String key, String value) {
    return customKeys.setValue(key, value);
  }

  public void setUserId(String identifier) {
    // The id passes through KeyValueMap.truncate with 1024 before comparing, so the truncated form
    // is what gets compared and stored.
    final String sanitizedId = KeyValueMap.truncate(identifier, MAX_USER_ID_SIZE);
    synchronized (this.userId) {
      // If g_2.A returns true for the new and current id, nothing is marked or queued.
      if (g_2.A(sanitizedId, this.userId.getReference())) {
        return;
      }

      this.userId.set(sanitizedId, true);
    }

    // Unlike keys, every user id change queues its own flush. A flush that finds no mark writes
    // nothing.
    worker.h(() -> MetadataStore.this.flush());
  }
}
