// Stand-in for androidx.room.RxRoom of androidx.room:room-rxjava2 (not served): builds the RxJava 2
// Single that a Room DAO returns. Each subscription runs the query again.
package androidx.room;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

public final class RxRoom {

    private RxRoom() {
    }

    /** Runs the callable (the DAO's query) on subscription and emits its result. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }

    /**
     * Runs the block on a connection of the database on subscription; an empty result is reported
     * as EmptyResultSetException.
     */
    public static <T> Single<T> createSingle(final RoomDatabase db, final boolean isReadOnly,
            final boolean inTransaction, final Function1<? super SQLiteConnection, ? extends T> block) {
        return Single.fromCallable(() -> {
            T result = DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set.");
            }
            return result;
        });
    }
}
