/*
 * Builds DocumentRepository for Dagger injection from providers of the database and of
 * DocumentQueries. get asks both providers on each call and passes their results to the
 * constructor, so no instance is held here. create wraps the providers, and newDocumentRepository
 * takes ready values.
 */
package com.zenmelio.steller.data.db.document;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentRepository_Factory implements Factory<DocumentRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<DocumentQueries> queriesProvider;

  public DocumentRepository_Factory(
      Provider<SQLiteDatabase> databaseProvider, Provider<DocumentQueries> queriesProvider) {
    this.databaseProvider = databaseProvider;
    this.queriesProvider = queriesProvider;
  }

  @Override
  public DocumentRepository get() {
    return provideInstance(databaseProvider, queriesProvider);
  }

  public static DocumentRepository provideInstance(
      Provider<SQLiteDatabase> databaseProvider, Provider<DocumentQueries> queriesProvider) {
    // The database is fetched before the queries object, in constructor argument order.
    return new DocumentRepository(databaseProvider.get(), queriesProvider.get());
  }

  public static DocumentRepository_Factory create(
      Provider<SQLiteDatabase> databaseProvider, Provider<DocumentQueries> queriesProvider) {
    return new DocumentRepository_Factory(databaseProvider, queriesProvider);
  }

  public static DocumentRepository newDocumentRepository(
      SQLiteDatabase database, DocumentQueries queries) {
    return new DocumentRepository(database, queries);
  }
}
