package com.zenmelio.steller.ui.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The app signed in as "ann", a user of its local replacement API server (LocalServerApp). The
 * session is stored before the app builds its graph.
 */
public class SignedInApp extends LocalServerApp {

    @Override
    protected void beforeGraph(Preferences preferences) throws IOException {
        long userId = call("/v1/users", "application/json", "{\"username\":\"ann\",\"email\":\"ann@example.org\","
                + "\"password\":\"secret\",\"grant_type\":\"password\"}").get("id").asLong();
        String token = call("/v1/oauth/access_token", "application/x-www-form-urlencoded",
                "grant_type=password&username=ann&password=secret").get("access_token").asText();
        preferences.setUserIdAndAccessToken(userId, token);
    }

    private JsonNode call(String path, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readTree(c.getInputStream());
    }

    /** Registers the user at the server (password "secret") and signs them in there: their access token. */
    public static String user(String username) throws IOException {
        SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
        app.call("/v1/users", "application/json", "{\"username\":\"" + username + "\",\"email\":\"" + username
                + "@example.org\",\"password\":\"secret\",\"grant_type\":\"password\"}");
        return app.call("/v1/oauth/access_token", "application/x-www-form-urlencoded",
                "grant_type=password&username=" + username + "&password=secret").get("access_token").asText();
    }

    /** Sends the JSON body (or none) to the server as the token's user (or no one): its JSON answer (null if none). */
    public static JsonNode api(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"
                + ((SignedInApp) RuntimeEnvironment.getApplication()).server.port() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode() == 204 ? null : new ObjectMapper().readTree(c.getInputStream());
    }

    /** A JPEG taken at a place, as the media picker hands it over. */
    public static MediaEntry photo() throws IOException {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(image.getPath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        return new MediaEntry(1, "album", MediaEntry.Type.IMAGE, image.getPath(), Uri.fromFile(image),
                640, 480, image.length(), 0, 0);
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
