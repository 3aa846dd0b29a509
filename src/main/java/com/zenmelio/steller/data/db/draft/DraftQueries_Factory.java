/*
 * Builds DraftQueries objects for dependency injection: get and provideInstance pull a database
 * from the provider on every call and pass it to a new DraftQueries, while newDraftQueries takes
 * an already obtained database.
 */
package com.zenmelio.steller.data.db.draft;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftQueries_Factory implements Factory<DraftQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public DraftQueries_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DraftQueries get() {
    return provideInstance(databaseProvider);
  }

  /**
   * Calls the provider each time, so the result depends on what the provider returns at that
   * moment.
   */
  public static DraftQueries provideInstance(Provider<SQLiteDatabase> databaseProvider) {
    return new DraftQueries(databaseProvider.get());
  }

  public static DraftQueries_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new DraftQueries_Factory(databaseProvider);
  }

  public static DraftQueries newDraftQueries(SQLiteDatabase database) {
    return new DraftQueries(database);
  }
}
