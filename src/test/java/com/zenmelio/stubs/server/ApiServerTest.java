package com.zenmelio.stubs.server;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The replacement API server's rules, through HTTP on 127.0.0.1.
 */
public class ApiServerTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ApiServer server;

    @Before
    public void setUp() throws IOException {
        server = new ApiServer(0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishedStoryReachesFollowersStoryline() throws IOException {
        long author = register("ann");
        long follower = register("ben");
        String authorToken = signIn("ann");
        String followerToken = signIn("ben");
        assertEquals(204, request("PUT", "/v1/users/" + author + "/followers/" + follower, followerToken,
                null, null).getResponseCode());

        JsonNode story = json(request("POST", "/v1/stories", authorToken, "application/json",
                "{\"version\":4,\"pages\":[{\"layers\":[{\"type\":\"paragraph\",\"text\":\"Hello\"}]}]}"));
        JsonNode storyline = json(request("GET", "/v1/users/" + follower + "/storyline", followerToken, null, null));

        assertEquals(1, storyline.get("data").size());
        assertEquals(story.get("id"), storyline.get("data").get(0).get("id"));
        assertEquals("Hello", storyline.get("data").get(0).get("title").asText());
    }

    private long register(String username) throws IOException {
        return json(request("POST", "/v1/users", null, "application/json", "{\"username\":\"" + username
                + "\",\"email\":\"" + username + "@example.org\",\"password\":\"secret\",\"grant_type\":\"password\"}"))
                .get("id").asLong();
    }

    private String signIn(String username) throws IOException {
        return json(request("POST", "/v1/oauth/access_token", null, "application/x-www-form-urlencoded",
                "grant_type=password&username=" + username + "&password=secret")).get("access_token").asText();
    }

    private HttpURLConnection request(String method, String path, String token, String type, String body)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static JsonNode json(HttpURLConnection c) throws IOException {
        assertEquals(200, c.getResponseCode());
        return MAPPER.readTree(read(c));
    }

    private static String read(HttpURLConnection c) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
