// Replacement for the app's REST API server, for running the app here: an HTTP server on
// 127.0.0.1 at the port given as its first argument, serving every route that the app's
// data/api/**/*ApiService interfaces declare (under /v1 and /info), plus the upload and font files
// its answers point at. The work is done in memory by Backend; this class parses requests, routes
// them and writes the answers. Point the app's api_endpoint setting at http://127.0.0.1:<port>/.
package com.zenmelio.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Backend b = new Backend();
    private final List<Route> routes = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);

        route("POST", "/v1/oauth/access_token", b::token);
        route("POST", "/v1/users", b::register);
        route("POST", "/v1/users/password_reset", b::resetPassword);
        route("GET", "/v1/users/self", b::self);
        route("GET", "/v1/users/availability", b::userAvailability);
        route("GET", "/v1/users/onboarding", b::onboardingUsers);
        route("GET", "/v1/users", b::findUsers);
        route("GET", "/v1/users/{u}", b::getUser);
        route("PUT", "/v1/users/{u}", b::updateUser);
        route("PUT", "/v1/users/{u}/password", b::changePassword);
        route("GET", "/v1/users/{u}/following", b::following);
        route("GET", "/v1/users/{u}/followers", b::followers);
        route("PUT", "/v1/users/{u}/followers/{f}", b::follow);
        route("DELETE", "/v1/users/{u}/followers/{f}", b::unfollow);
        route("GET", "/v1/users/{u}/followers/requests", b::followRequests);
        route("POST", "/v1/users/{u}/followers/requests/{f}/approved", b::approveRequest);
        route("DELETE", "/v1/users/{u}/followers/requests/{f}", b::ignoreRequest);
        route("GET", "/v1/users/{u}/settings", b::settings);
        route("PUT", "/v1/users/{u}/settings", b::updateSettings);
        route("POST", "/v1/users/{u}/device_tokens", b::addDeviceToken);
        route("GET", "/v1/users/{u}/share/{network}", b::shareUser);
        route("GET", "/v1/users/{u}/linked_accounts", b::linkedAccounts);
        route("PUT", "/v1/users/{u}/linked_accounts/{social}", b::link);
        route("DELETE", "/v1/users/{u}/linked_accounts/{social}", b::unlink);
        route("GET", "/v1/users/{u}/linked_accounts/{social}/friends", b::friends);
        route("GET", "/v1/users/{u}/stories", b::storiesByUser);
        route("GET", "/v1/users/{u}/stories/liked", b::likedStories);
        route("GET", "/v1/users/{u}/storyline", b::storyline);
        route("GET", "/v1/users/{u}/collections", b::collectionsByUser);
        route("GET", "/v1/users/{u}/extended_notifications", b::notifications);
        route("PUT", "/v1/users/{u}/notifications/last_read", b::lastRead);

        route("POST", "/v1/stories", b::createStory);
        route("GET", "/v1/stories", b::findStories);
        route("GET", "/v1/stories/featured", b::featuredStories);
        route("GET", "/v1/stories/welcome", b::welcomeStories);
        route("GET", "/v1/stories/top", b::topStories);
        route("GET", "/v1/stories/hashtags", b::findHashtags);
        route("GET", "/v1/stories/hashtags/featured", b::featuredHashtags);
        route("GET", "/v1/stories/{s}", b::getStory);
        route("PUT", "/v1/stories/{s}", b::updateStory);
        route("DELETE", "/v1/stories/{s}", b::deleteStory);
        route("GET", "/v1/stories/{s}/likes", b::likes);
        route("PUT", "/v1/stories/{s}/likes/{u}", b::like);
        route("DELETE", "/v1/stories/{s}/likes/{u}", b::unlike);
        route("GET", "/v1/stories/{s}/share/{network}", b::shareStory);
        route("GET", "/v1/stories/{s}/suggestions", b::suggestions);
        route("GET", "/v1/stories/{s}/collections", b::collectionsByStory);
        route("GET", "/v1/stories/{s}/comments", b::comments);
        route("POST", "/v1/stories/{s}/comments", b::postComment);
        route("DELETE", "/v1/comments/{c}", b::deleteComment);
        route("PUT", "/v1/comments/{c}/abuse", b::reportComment);

        route("GET", "/v1/collections/availability", b::collectionAvailability);
        route("POST", "/v1/collections", b::createCollection);
        route("GET", "/v1/collections/{c}", b::getCollection);
        route("PUT", "/v1/collections/{c}", b::updateCollection);
        route("DELETE", "/v1/collections/{c}", b::deleteCollection);
        route("GET", "/v1/collections/{c}/followers", b::collectionFollowers);
        route("PUT", "/v1/collections/{c}/followers/{u}", b::followCollection);
        route("DELETE", "/v1/collections/{c}/followers/{u}", b::unfollowCollection);
        route("GET", "/v1/collections/{c}/stories", b::storiesByCollection);
        route("PUT", "/v1/collections/{c}/stories/{s}", b::republish);
        route("DELETE", "/v1/collections/{c}/stories/{s}", b::unrepublish);

        route("GET", "/v1/topics/featured", b::featuredTopics);
        route("GET", "/v1/topics/onboarding", b::onboardingTopics);
        route("GET", "/v1/topics/{t}", b::getTopic);
        route("PUT", "/v1/topics/{t}/followers/{u}", b::followTopic);
        route("DELETE", "/v1/topics/{t}/followers/{u}", b::unfollowTopic);
        route("GET", "/v1/topics/{t}/stories", b::storiesByTopic);
        route("GET", "/v1/topics/{t}/collections", b::collectionsByTopic);
        route("GET", "/v1/topics/{t}/top_authors", b::topAuthors);

        route("GET", "/v1/themes/featured", b::featuredThemes);
        route("GET", "/v1/themes/{t}", b::getTheme);
        route("GET", "/v1/themes/{t}/templates", b::templates);
        route("GET", "/v1/styles/featured", b::featuredStyles);
        route("GET", "/v1/fonts", b::fonts);
        route("POST", "/v1/uploads/urls", b::uploadUrls);
        route("GET", "/info", b::info);

        route("PUT", "/uploads/{name}", b::putUpload);
        route("GET", "/uploads/{name}", b::getUpload);
        route("GET", "/fonts/{name}", b::getFont);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("API server listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Req r = new Req(exchange);
            synchronized (b) {
                r.viewer = b.viewer(r.headers.getFirst("Authorization"));
                b.base = "http://" + r.headers.getFirst("Host");
                result = dispatch(r);
            }
        } catch (Backend.ApiError e) {
            status = e.status;
            result = e.body;
        } catch (NumberFormatException | IOException e) {
            status = 400;
            result = Backend.fail(400, "BAD_REQUEST", e.getMessage()).body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = Backend.fail(500, "INTERNAL_ERROR").body;
        }
        byte[] data = null;
        if (result instanceof Backend.Raw) {
            exchange.getResponseHeaders().set("Content-Type", ((Backend.Raw) result).type);
            data = ((Backend.Raw) result).data;
        } else if (result != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            data = JSON.writeValueAsBytes(result);
        }
        if (data == null && status == 200) {
            status = 204;
        }
        exchange.sendResponseHeaders(status, data == null || data.length == 0 ? -1 : data.length);
        if (data != null && data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    private Object dispatch(Req r) throws IOException {
        boolean pathFound = false;
        for (Route route : routes) {
            String[] params = route.match(r.path);
            if (params != null) {
                pathFound = true;
                if (route.method.equals(r.method)) {
                    return route.handler.handle(r, params);
                }
            }
        }
        throw pathFound ? Backend.fail(405, "METHOD_NOT_ALLOWED") : Backend.fail(404, "NOT_FOUND");
    }

    interface Handler {
        Object handle(Req r, String[] p) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }

        /**
         * The values of the {name} segments in order, or null when the path does not match.
         */
        String[] match(String[] path) {
            if (path.length != pattern.length) {
                return null;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) {
                    params.add(path[i]);
                } else if (!pattern[i].equals(path[i])) {
                    return null;
                }
            }
            return params.toArray(new String[0]);
        }
    }

    /**
     * One request: method, decoded path segments (a trailing slash dropped), query and body.
     */
    static final class Req {
        final String method;
        final String[] path;
        final Map<String, List<String>> query;
        final Headers headers;
        final byte[] body;
        long viewer;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            String[] segments = exchange.getRequestURI().getRawPath().split("/");
            path = new String[segments.length];
            for (int i = 0; i < segments.length; i++) {
                path[i] = decode(segments[i].replace("+", "%2B"));
            }
            query = parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            body = out.toByteArray();
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> qs(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }

        Map<String, List<String>> form() {
            return parse(new String(body, StandardCharsets.UTF_8));
        }

        /**
         * The signed-in user's id; a request without a valid bearer token is refused.
         */
        long me() {
            if (viewer == 0) {
                throw new Backend.ApiError(401, JSON.createObjectNode().put("error", "invalid_token"));
            }
            return viewer;
        }

        /**
         * The signed-in user's id, which must be the given path value.
         */
        long self(String id) {
            if (me() != Long.parseLong(id)) {
                throw Backend.fail(403, "FORBIDDEN");
            }
            return viewer;
        }

        private static Map<String, List<String>> parse(String encoded) {
            Map<String, List<String>> values = new HashMap<>();
            if (encoded != null && !encoded.isEmpty()) {
                for (String pair : encoded.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                    values.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            return values;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
