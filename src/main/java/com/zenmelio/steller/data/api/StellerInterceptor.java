/*
 * Adds app headers to every OkHttp request: a fixed User-Agent, the Steller-ID from Session, a
 * Bearer Authorization header unless the request carries the skip marker, and Accept-Language when
 * a language was given. Token and language are fixed at construction, so a new interceptor is
 * needed when either changes.
 */
package com.zenmelio.steller.data.api;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenmelio.steller.app.user.Session;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StellerInterceptor implements Interceptor {

  public static final String SKIP_AUTH_HEADER = "X-Skip-Auth";

  public static final String STELLER_ID_HEADER = "X-Steller-Id";

  /**
   * Computed once when the class loads; on SDK 30 the API part reads API30, followed by
   * manufacturer and model joined by a slash.
   */
  @SuppressLint("DefaultLocale")
  private static final String USER_AGENT = String.format(Locale.US, "StellerAndroid/%s %d %s API%d %s/%s",
      "1.0.6", 142, "89aaca46", Build.VERSION.SDK_INT,
      Build.MANUFACTURER, Build.MODEL);

  private final String accessToken;

  private final String language;

  public StellerInterceptor(String accessToken, String language) {
    this.accessToken = accessToken;
    this.language = language;
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    // addHeader appends rather than replaces, so a header the caller already set is kept alongside
    // these values.
    builder.addHeader("User-Agent", USER_AGENT);
    builder.addHeader(STELLER_ID_HEADER, Session.getStellerId());

    Map<String, String> loggedHeaders = new HashMap<>();
    loggedHeaders.put("User-Agent", USER_AGENT);
    loggedHeaders.put(STELLER_ID_HEADER, Session.getStellerId());

    // Does it need to skip authentication?
    boolean skipAuth = request.header(SKIP_AUTH_HEADER) != null;
    if (skipAuth) {
      // The marker is removed so it never reaches the server; when it is present no Authorization
      // header is added, even if a token exists.
      builder.removeHeader(SKIP_AUTH_HEADER);
      loggedHeaders.remove(SKIP_AUTH_HEADER);
    }

    // Do we have an access token to authenticate with?
    else if (accessToken != null) {
      // Reached only without the marker; with a null token the request goes out with no
      // Authorization header.
      builder.addHeader("Authorization", "Bearer " + accessToken);
      loggedHeaders.put("Authorization", "Bearer " + accessToken);
    }

    if (language != null) {
      // A null language skips the header entirely.
      builder.addHeader("Accept-Language", language);
      loggedHeaders.put("Accept-Language", language);
    }

    return chain.proceed(builder.build());
  }
}
