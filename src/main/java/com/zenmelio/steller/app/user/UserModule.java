/*
 * Dagger module built with one user's id and access token. It exposes both as named bindings and
 * uses the id to open that user's SQLite databases, and it includes UserApiModule in the same
 * graph.
 */
package com.zenmelio.steller.app.user;

import static com.zenmelio.steller.data.common.Constants.ANONYMOUS_USER_ID;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.zenmelio.common.di.ForApplication;
import com.zenmelio.steller.common.Languages;
import com.zenmelio.steller.data.api.UserApiModule;
import com.zenmelio.steller.data.db.DraftDb;
import com.zenmelio.steller.data.db.DraftDbHelper;
import com.zenmelio.steller.data.db.UserDb;
import com.zenmelio.steller.data.db.UserDbHelper;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module(includes = UserApiModule.class)
public class UserModule {

    private final long authUserId;

    private final String accessToken;

    public UserModule(long authUserId, String accessToken) {
        this.authUserId = authUserId;
        this.accessToken = accessToken;
    }

    @UserScope
    @Provides
    @Named("auth-user-id")
    long getAuthUserId() {
        return authUserId;
    }

    @UserScope
    @Provides
    @Named("authenticated")
    boolean isAuthenticated() {
        // A module constructed with ANONYMOUS_USER_ID makes this false; any other id counts as
        // authenticated.
        return authUserId != ANONYMOUS_USER_ID;
    }

    @UserScope
    @Provides
    @Nullable
    @Named("access-token")
    String getAccessToken() {
        return accessToken;
    }

    /**
     * This binding is not user-scoped, so the current language is read again each time it is
     * injected.
     */
    @Provides
    @Named("language")
    String getLanguage(@ForApplication Context context) {
        return Languages.getCurrentLanguage(context);
    }

    @UserScope
    @Provides
    @UserDb
    SQLiteDatabase getUserDb(@ForApplication Context context, @Named("language") String language) {
        // Scoped, so the database is opened once per component, using the user id and the language
        // that is current at that moment.
        return new UserDbHelper(context, authUserId, language).getWritableDatabase();
    }

    @UserScope
    @Provides
    @DraftDb
    SQLiteDatabase getDraftDb(@ForApplication Context context) {
        return new DraftDbHelper(context, authUserId).getWritableDatabase();
    }
}
