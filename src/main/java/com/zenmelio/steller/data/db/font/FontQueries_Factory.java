/*
 * Creates FontQueries for the injection graph. get and provideInstance pull a database from the
 * stored Provider on each call, so each call builds a new FontQueries. newFontQueries takes a
 * database directly.
 */
package com.zenmelio.steller.data.db.font;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontQueries_Factory implements Factory<FontQueries> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public FontQueries_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FontQueries get() {
    return provideInstance(databaseProvider);
  }

  public static FontQueries provideInstance(Provider<SQLiteDatabase> databaseProvider) {
    // The Provider is asked for the database here, at each request, not when the factory is built.
    return new FontQueries(databaseProvider.get());
  }

  public static FontQueries_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new FontQueries_Factory(databaseProvider);
  }

  public static FontQueries newFontQueries(SQLiteDatabase database) {
    return new FontQueries(database);
  }
}
