/*
 * Builds DocumentQueries for Dagger injection from a Provider of SQLiteDatabase. get fetches the
 * database from the provider and constructs a new DocumentQueries on each call. create wraps a
 * provider, and newDocumentQueries builds from a database directly.
 */
package com.zenmelio.steller.data.db.document;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentQueries_Factory implements Factory<DocumentQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public DocumentQueries_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentQueries get() {
    // Each call asks the provider again, so no instance is kept here.
    return provideInstance(databaseProvider);
  }

  public static DocumentQueries provideInstance(Provider<SQLiteDatabase> databaseProvider) {
    return new DocumentQueries(databaseProvider.get());
  }

  public static DocumentQueries_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new DocumentQueries_Factory(databaseProvider);
  }

  public static DocumentQueries newDocumentQueries(SQLiteDatabase database) {
    return new DocumentQueries(database);
  }
}
