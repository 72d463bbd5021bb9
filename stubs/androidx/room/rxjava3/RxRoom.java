/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which Maven Central does not serve here.
 * Only the member the generated DAOs call: createFlowable(db, inTransaction, tables, block).
 * As the library does, it runs the query on the database's query executor when subscribed, emits
 * its result, and runs it again each time the InvalidationTracker reports a change in one of the
 * given tables. A null result (no row) emits nothing.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RxRoom {
    /** The item emitted for each change of the observed tables. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase db, final boolean inTransaction, final String[] tableNames, final Function1<? super SQLiteConnection, ? extends T> block) {
        Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        return changesOf(db, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(change -> {
                    T result = DBUtil.performBlocking(db, true, inTransaction, block);
                    return result == null ? Maybe.<T>empty() : Maybe.just(result);
                });
    }

    private static Flowable<Object> changesOf(final RoomDatabase db, final String[] tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                db.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            }
            // The first item runs the query once on subscription.
            if (!emitter.isCancelled()) {
                emitter.onNext(NOTHING);
            }
        }, BackpressureStrategy.LATEST);
    }
}
