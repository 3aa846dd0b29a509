package com.zenmelio.steller.ui.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The app signed in as "ann", a user of its local replacement API server (LocalServerApp). The
 * session is stored before the app builds its graph.
 */
public class SignedInApp extends LocalServerApp {

    /** The signed-in user, with its "token". */
    public static JsonNode ann;

    @Override
    protected void beforeGraph(Preferences preferences) throws IOException {
        ann = account("ann");
        preferences.setUserIdAndAccessToken(ann.get("id").asLong(), ann.get("token").asText());
    }

    /**
     * Calls the app's server, or a URL it handed out, as the token's user (none when null): the
     * JSON answer, or null when there is none.
     */
    public static JsonNode call(String method, String path, String token, String type, byte[] body) throws IOException {
        String server = "http://127.0.0.1:" + ((LocalServerApp) RuntimeEnvironment.getApplication()).server.port();
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("/") ? server + path : path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        return c.getResponseCode() == 204 ? null : new ObjectMapper().readTree(c.getInputStream());
    }

    /** Calls the app's server as the token's user with a JSON body or none. */
    public static JsonNode call(String method, String path, String token, String json) throws IOException {
        return call(method, path, token, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    /** Registers the user at the app's server (password "secret") and signs in: the user, with its "token". */
    public static JsonNode account(String username) throws IOException {
        ObjectNode user = (ObjectNode) call("POST", "/v1/users", null, "{\"username\":\"" + username
                + "\",\"email\":\"" + username + "@example.org\",\"password\":\"secret\"}");
        return user.set("token", call("POST", "/v1/oauth/access_token", null, "application/x-www-form-urlencoded",
                ("grant_type=password&password=secret&username=" + username).getBytes(StandardCharsets.UTF_8)).get("access_token"));
    }

    /**
     * Publishes a story by the user at the server, as a client does: a cover of the colour uploaded
     * first, then a page with each text (version 4) or a body text element with each (version 5).
     * Returns the story's id.
     */
    public static long publish(JsonNode user, int version, int color, String... texts) throws Exception {
        String token = user.get("token").asText();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap cover = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
        cover.eraseColor(color);
        cover.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(jpeg.toByteArray()));
        String url = call("POST", "/v1/uploads/urls", token, "{\"urls\":[{\"content_type\":\"image/jpeg\",\"md5\":\""
                + md5 + "\"}]}").get("urls").get(0).get("url").asText();
        call("PUT", url, token, "image/jpeg", jpeg.toByteArray());
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            content.append(i == 0 ? "" : ",").append(version == 5
                    ? "{\"type\":\"body_text\",\"id\":" + (i + 1) + ",\"text\":{\"value\":\"" + texts[i] + "\"}}"
                    : "{\"layers\":[{\"type\":\"paragraph\",\"id\":1,\"width\":280,\"height\":100,\"text\":\"" + texts[i] + "\"}]}");
        }
        String style = call("GET", "/v1/styles/featured", token, null).get("data").get(0).get("id").asText();
        return call("POST", "/v1/stories", token, "{\"version\":" + version + ",\"cover_src\":\"" + url + "\",\"style_id\":\""
                + style + "\",\"" + (version == 5 ? "elements" : "pages") + "\":[" + content + "]}").get("id").asLong();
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
