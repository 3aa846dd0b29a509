/*
 * Runs a function inside a SQLite transaction, either immediately or deferred on the I/O scheduler
 * as an Observable.
 */
package com.zenmelio.common.data.db;

import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class Transactions {

    private Transactions() {
    }

    public static <T> T execute(SQLiteDatabase database, Func0<T> func) {
        database.beginTransaction();
        try {
            T t = func.call();
            // Success is marked only after call returns, so an exception skips it and
            // endTransaction in finally rolls back.
            database.setTransactionSuccessful();
            return t;
        } finally {
            database.endTransaction();
        }
    }

    public static <T> Observable<T> observe(SQLiteDatabase database, Func0<T> func) {
        return Observable.defer(() -> {
            T t = execute(database, func);
            // A null result completes the Observable without emitting anything.
            if (t != null) {
                return Observable.just(t);
            }
            return Observable.empty();
        }).subscribeOn(Schedulers.io());
    }

}
