// Replacement for the app's REST API server, for running the app here: the in-memory state and
// rules behind each route of ApiServer. Entities are Jackson trees keyed by id; relations (follows,
// likes, collection contents...) are ordered id sets. Answers are rendered for the asking user in
// the JSON shapes of the app's DTOs (snake_case), errors in the shapes that the app's
// RxErrorHandlingCallAdapterFactory reads: {"code": ..., "errors": [...]}, or on 401
// {"error": "invalid_grant"}.
package com.zenmelio.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Backend {

    static final int PAGE = 20;
    private static final int MAX_COLLECTIONS = 50;
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_.]{1,30}");
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)", Pattern.UNICODE_CHARACTER_CLASS);
    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_.]+)");
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern RANGE = Pattern.compile("(\\d+)([hdwmy])");
    private static final String[] SOCIALS = {"facebook", "twitter", "instagram"};

    /**
     * The address the current request came to, the root of the URLs handed out.
     */
    String base;

    private long nextId = 1;
    final Map<Long, ObjectNode> users = new LinkedHashMap<>();
    final Map<Long, ObjectNode> stories = new LinkedHashMap<>();
    final Map<Long, ObjectNode> collections = new LinkedHashMap<>();
    final Map<Long, ObjectNode> comments = new LinkedHashMap<>();
    final Map<Long, ObjectNode> topics = new LinkedHashMap<>();
    final Map<Long, ObjectNode> themes = new LinkedHashMap<>();
    final Map<Long, ObjectNode> templates = new LinkedHashMap<>();
    final Map<Long, ObjectNode> styles = new LinkedHashMap<>();
    final Map<String, File> fontFiles = new TreeMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> socialAccounts = new HashMap<>();
    private final Map<String, Set<Long>> relations = new HashMap<>();
    private final Map<Long, List<ObjectNode>> notifications = new HashMap<>();
    private final Map<Long, Long> lastRead = new HashMap<>();
    private final Map<String, ObjectNode> uploads = new HashMap<>();
    private final Map<String, byte[]> uploadData = new HashMap<>();

    Backend() {
        Catalog.seed(this);
    }

    long newId() {
        return nextId++;
    }

    long viewer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return 0;
        }
        Long user = tokens.get(authorization.substring(7));
        return user == null ? 0 : user;
    }

    // region OAuth, registration, password

    Object token(ApiServer.Req r, String[] p) {
        Map<String, List<String>> form = r.form();
        Function<String, String> field = name -> form.containsKey(name) ? form.get(name).get(0) : null;
        String grant = field.apply("grant_type");
        Long user;
        if ("password".equals(grant)) {
            ObjectNode u = byLogin(field.apply("username"));
            user = u != null && u.hasNonNull("password")
                    && u.get("password").asText().equals(field.apply("password")) ? u.get("id").asLong() : null;
        } else if (grant != null && Arrays.asList(SOCIALS).contains(grant)) {
            user = socialAccounts.get(socialKey(grant, field));
        } else {
            throw new ApiError(400, obj().put("error", "unsupported_grant_type"));
        }
        if (user == null) {
            throw new ApiError(401, obj().put("error", "invalid_grant")
                    .put("error_description", "The credentials do not match an account"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return obj().put("access_token", token).put("token_type", "bearer");
    }

    Object register(ApiServer.Req r, String[] p) throws IOException {
        JsonNode b = r.json();
        String grant = text(b, "grant_type") == null ? "password" : text(b, "grant_type");
        String username = text(b, "username");
        String email = text(b, "email");
        String password = text(b, "password");
        String social = null;
        if (!"password".equals(grant)) {
            social = socialKey(grant, name -> text(b, name));
            if (social == null) {
                throw fail(400, "INVALID_LINKED_ACCOUNT");
            }
        }
        if (username == null || !USERNAME.matcher(username).matches() || email != null && !email.contains("@")
                || social == null && (email == null || password == null || password.isEmpty())) {
            throw fail(400, "INVALID_ENTITY");
        }
        if (byUsername(username) != null) {
            throw fail(409, "USERNAME_TAKEN");
        }
        if (email != null && byEmail(email) != null) {
            throw fail(409, "EMAIL_TAKEN");
        }
        if (social != null && socialAccounts.containsKey(social)) {
            throw fail(409, "USER_ALREADY_EXISTS");
        }
        long id = newId();
        ObjectNode u = obj().put("id", id).put("revision", 1).put("username", username)
                .put("display_name", text(b, "display_name") != null ? text(b, "display_name") : username)
                .put("email", email).put("password", password).put("private", false)
                .put("language", r.headers.getFirst("Accept-Language"));
        ObjectNode settings = u.putObject("settings").put("revision", 1);
        for (String name : new String[] {"friend_joined_push", "new_follower_push", "story_liked_push",
                "story_republished_push", "story_comment_push", "mention_push", "news_push", "email",
                "new_follower_email", "story_published_email", "suggestions_email", "sotd_email"}) {
            settings.put(name, true);
        }
        settings.put("newsletter_email", b.path("newsletter").asBoolean());
        users.put(id, u);
        if (social != null) {
            socialAccounts.put(social, id);
            u.with("linked").put(social.substring(0, social.indexOf(':')), social);
        }
        return userDto(id, id);
    }

    Object resetPassword(ApiServer.Req r, String[] p) throws IOException {
        ObjectNode u = byLogin(text(r.json(), "username"));
        if (u == null) {
            throw fail(404, "USERNAME_NOT_FOUND");
        }
        // There is no mail service here: the reset code is issued and written to the console.
        u.put("reset_code", UUID.randomUUID().toString());
        System.out.println("Password reset for " + u.get("username").asText() + " (" + u.path("email").asText()
                + "): code " + u.get("reset_code").asText());
        return null;
    }

    Object changePassword(ApiServer.Req r, String[] p) throws IOException {
        ObjectNode u = users.get(r.self(p[0]));
        JsonNode b = r.json();
        if (u.hasNonNull("password") && !u.get("password").asText().equals(text(b, "current_password"))) {
            throw fail(400, "INVALID_PASSWORD");
        }
        if (text(b, "new_password") == null || text(b, "new_password").isEmpty()) {
            throw fail(400, "INVALID_ENTITY");
        }
        u.put("password", text(b, "new_password"));
        return null;
    }

    /**
     * The account key that a sign-in stand-in's token stands for ("facebook:<uuid>",
     * "twitter:<uuid>", "instagram:<hex>"), or null when the token is not one of theirs.
     */
    private static String socialKey(String type, Function<String, String> field) {
        String token;
        switch (type) {
            case "facebook":
                token = field.apply("facebook_access_token");
                return token != null && token.startsWith("facebook-token-") ? "facebook:" + token.substring(15) : null;
            case "instagram":
                token = field.apply("instagram_access_token");
                return token != null && token.startsWith("instagram-") ? "instagram:" + token.substring(10) : null;
            case "twitter":
                token = field.apply("twitter_oauth_token");
                return token != null && token.startsWith("twitter-token-")
                        && ("twitter-secret-" + token.substring(14)).equals(field.apply("twitter_oauth_token_secret"))
                        ? "twitter:" + token.substring(14) : null;
            default:
                return null;
        }
    }

    /**
     * The name that the social account goes by, within the app's 15 characters of a username,
     * e.g. "instagram_3f9a1".
     */
    private static String socialName(String key) {
        String name = key.substring(0, key.indexOf(':')) + "_" + key.substring(key.indexOf(':') + 1).replaceAll("[^A-Za-z0-9]", "");
        return name.substring(0, Math.min(15, name.length()));
    }

    // endregion

    // region Users

    Object self(ApiServer.Req r, String[] p) {
        String instagramToken = r.q("access_token");
        if (instagramToken != null) {
            // Instagram's own /v1/users/self, answered for the Instagram sign-in stand-in's tokens.
            String key = socialKey("instagram", name -> instagramToken);
            // Any access_token that begins with "instagram-" is accepted here, and the rest of it
            // becomes the account id. Instagram's own endpoint answers only for tokens that it
            // issued itself.
            if (key == null) {
                throw new ApiError(400, obj().set("meta", obj().put("code", 400)
                        .put("error_type", "OAuthAccessTokenException")
                        .put("error_message", "The access_token provided is invalid.")));
            }
            ObjectNode answer = obj();
            // The user object here holds only an id and a username built from the key by
            // socialName. Instagram's own user object also carries other fields, such as full_name
            // and profile_picture.
            answer.putObject("data").put("id", key.substring(10)).put("username", socialName(key));
            answer.putObject("meta").put("code", 200);
            return answer;
        }
        long me = r.me();
        ObjectNode o = userDto(me, me);
        ObjectNode u = users.get(me);
        o.put("email", text(u, "email")).put("has_password", u.hasNonNull("password"))
                .put("language", text(u, "language"));
        ObjectNode capabilities = o.putObject("capabilities");
        capabilities.putArray("create").add("story").add("collection").add("soundtrack").add("video");
        capabilities.putArray("performance");
        capabilities.put("max_collections", MAX_COLLECTIONS).put("max_story_weight", 200L << 20)
                .put("max_soundtrack_weight", 20L << 20).put("max_paragraph_text", 2000)
                .put("max_paragraph_line_breaks", 30).put("max_media_items", 50).put("max_pages_per_story", 75)
                .put("account_type", "standard").put("allow_editable_animated_gifs", false);
        return o;
    }

    Object userAvailability(ApiServer.Req r, String[] p) {
        ObjectNode o = obj();
        if (r.q("email") != null) {
            ObjectNode u = byEmail(r.q("email"));
            o.put("email", u == null || u.get("id").asLong() == r.viewer ? "AVAILABLE" : "TAKEN");
        }
        if (r.q("username") != null) {
            ObjectNode u = byUsername(r.q("username"));
            o.put("username", u == null || u.get("id").asLong() == r.viewer ? "AVAILABLE" : "TAKEN");
        }
        return o;
    }

    Object getUser(ApiServer.Req r, String[] p) {
        return userDto(user(p[0]).get("id").asLong(), r.viewer);
    }

    Object findUsers(ApiServer.Req r, String[] p) {
        if (r.q("username") != null) {
            ObjectNode u = byUsername(r.q("username"));
            ObjectNode o = obj();
            ArrayNode data = o.putArray("data");
            if (u != null) {
                long id = u.get("id").asLong();
                data.add("FULL".equalsIgnoreCase(r.q("projection")) ? userDto(id, r.viewer) : compactUser(id, r.viewer));
            }
            return o;
        }
        String query = r.q("query") == null ? "" : r.q("query").toLowerCase();
        List<Long> ids = new ArrayList<>();
        for (ObjectNode u : users.values()) {
            if (u.get("username").asText().toLowerCase().contains(query)
                    || u.get("display_name").asText().toLowerCase().contains(query)) {
                ids.add(u.get("id").asLong());
            }
        }
        return page(ids, id -> compactUser(id, r.viewer), r);
    }

    Object updateUser(ApiServer.Req r, String[] p) throws IOException {
        long me = r.self(p[0]);
        ObjectNode u = users.get(me);
        JsonNode b = r.json();
        checkRevision(u, b);
        String username = text(b, "username");
        if (username != null && !username.equalsIgnoreCase(u.get("username").asText())) {
            if (!USERNAME.matcher(username).matches()) {
                throw fail(400, "INVALID_ENTITY");
            }
            if (byUsername(username) != null) {
                throw fail(409, "USERNAME_TAKEN");
            }
        }
        checkMedia(b, "avatar_image_url", "header_image_url");
        for (String name : new String[] {"username", "display_name", "bio", "url", "avatar_image_url",
                "header_image_url", "twitter_username", "private"}) {
            if (b.has(name)) {
                u.set(name, b.get(name));
            }
        }
        if (!u.get("private").asBoolean()) {
            // A public account has no requests to approve: those waiting become followers.
            for (long follower : new ArrayList<>(rel("requests", me))) {
                rel("requests", me).remove(follower);
                addFollow(follower, me);
            }
        }
        bump(u);
        return userDto(me, me);
    }

    Object following(ApiServer.Req r, String[] p) {
        return page(newest(rel("follows", user(p[0]).get("id").asLong())), id -> compactUser(id, r.viewer), r);
    }

    Object followers(ApiServer.Req r, String[] p) {
        return page(newest(rel("followers", user(p[0]).get("id").asLong())), id -> compactUser(id, r.viewer), r);
    }

    Object follow(ApiServer.Req r, String[] p) {
        long follower = r.self(p[1]);
        long target = user(p[0]).get("id").asLong();
        if (target == follower) {
            throw fail(400, "INVALID_ENTITY");
        }
        if (!rel("follows", follower).contains(target)) {
            if (users.get(target).get("private").asBoolean()) {
                if (rel("requests", target).add(follower)) {
                    notify(target, "request", follower, 0, 0, 0);
                }
            } else {
                addFollow(follower, target);
                notify(target, "follow", follower, 0, 0, 0);
            }
        }
        return null;
    }

    Object unfollow(ApiServer.Req r, String[] p) {
        long target = Long.parseLong(p[0]);
        long follower = Long.parseLong(p[1]);
        if (r.me() != follower && r.viewer != target) {
            throw fail(403, "FORBIDDEN");
        }
        rel("follows", follower).remove(target);
        rel("followers", target).remove(follower);
        rel("requests", target).remove(follower);
        return null;
    }

    Object followRequests(ApiServer.Req r, String[] p) {
        long me = r.self(p[0]);
        return page(newest(rel("requests", me)), id -> compactUser(id, me), r);
    }

    Object approveRequest(ApiServer.Req r, String[] p) {
        long me = r.self(p[0]);
        long follower = Long.parseLong(p[1]);
        if (!rel("requests", me).remove(follower)) {
            throw fail(404, "NOT_FOUND");
        }
        addFollow(follower, me);
        notify(follower, "accepted", me, 0, 0, 0);
        return null;
    }

    Object ignoreRequest(ApiServer.Req r, String[] p) {
        rel("requests", r.self(p[0])).remove(Long.parseLong(p[1]));
        return null;
    }

    Object settings(ApiServer.Req r, String[] p) {
        return users.get(r.self(p[0])).get("settings");
    }

    Object updateSettings(ApiServer.Req r, String[] p) throws IOException {
        ObjectNode settings = (ObjectNode) users.get(r.self(p[0])).get("settings");
        JsonNode b = r.json();
        checkRevision(settings, b);
        for (Map.Entry<String, JsonNode> field : iterable(b.fields())) {
            if (settings.has(field.getKey()) && field.getValue().isBoolean()) {
                settings.set(field.getKey(), field.getValue());
            }
        }
        bump(settings);
        return settings;
    }

    Object addDeviceToken(ApiServer.Req r, String[] p) throws IOException {
        String token = text(r.json(), "token");
        if (token == null) {
            throw fail(400, "INVALID_ENTITY");
        }
        ArrayNode tokens = users.get(r.self(p[0])).withArray("device_tokens");
        for (JsonNode known : tokens) {
            if (known.asText().equals(token)) {
                return null;
            }
        }
        tokens.add(token);
        return null;
    }

    Object shareUser(ApiServer.Req r, String[] p) {
        return obj().put("network", p[1]).put("url", base + "/users/" + user(p[0]).get("username").asText());
    }

    Object linkedAccounts(ApiServer.Req r, String[] p) {
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (Map.Entry<String, JsonNode> linked : iterable(users.get(r.self(p[0])).with("linked").fields())) {
            data.addObject().put("type", linked.getKey()).put("description", socialName(linked.getValue().asText()));
        }
        return o;
    }

    Object link(ApiServer.Req r, String[] p) throws IOException {
        long me = r.self(p[0]);
        JsonNode b = r.json();
        String key = socialKey(p[1], name -> text(b, name));
        if (key == null) {
            throw fail(400, "INVALID_LINKED_ACCOUNT");
        }
        Long owner = socialAccounts.get(key);
        if (owner != null && owner != me) {
            if (!b.path("force").asBoolean()) {
                throw fail(409, "LINKED_ACCOUNT_TAKEN");
            }
            users.get(owner).with("linked").remove(p[1]);
        }
        ObjectNode linked = users.get(me).with("linked");
        if (linked.has(p[1])) {
            socialAccounts.remove(linked.get(p[1]).asText());
        }
        linked.put(p[1], key);
        socialAccounts.put(key, me);
        return null;
    }

    Object unlink(ApiServer.Req r, String[] p) {
        ObjectNode u = users.get(r.self(p[0]));
        ObjectNode linked = u.with("linked");
        if (!linked.has(p[1])) {
            throw fail(404, "NOT_FOUND");
        }
        if (!u.hasNonNull("password") && linked.size() == 1) {
            // The last way to sign in to the account stays.
            throw fail(400, "LINKED_ACCOUNT_REQUIRED");
        }
        socialAccounts.remove(linked.remove(p[1]).asText());
        return null;
    }

    Object friends(ApiServer.Req r, String[] p) {
        long me = r.self(p[0]);
        if (!users.get(me).with("linked").has(p[1])) {
            throw fail(400, "INVALID_LINKED_ACCOUNT");
        }
        // Every account of a network knows every other: the friends are the others who linked it.
        List<Long> ids = new ArrayList<>();
        for (ObjectNode u : users.values()) {
            if (u.get("id").asLong() != me && u.path("linked").has(p[1])) {
                ids.add(u.get("id").asLong());
            }
        }
        return page(ids, id -> compactUser(id, me), r);
    }

    Object onboardingUsers(ApiServer.Req r, String[] p) {
        Set<String> hashtags = new LinkedHashSet<>();
        for (String topic : r.qs("topics")) {
            hashtags.add(topic(topic).get("hashtag").asText());
        }
        long me = r.viewer;
        return featuredAuthors(s -> hashtags.isEmpty() || intersects(s, hashtags),
                author -> author != me && !rel("follows", me).contains(author), me);
    }

    Object topAuthors(ApiServer.Req r, String[] p) {
        String hashtag = topic(p[0]).get("hashtag").asText();
        return featuredAuthors(s -> intersects(s, Collections.singleton(hashtag)), author -> true, r.viewer);
    }

    /**
     * Authors of the matching stories, most liked first, each with up to three of those stories.
     */
    private ObjectNode featuredAuthors(Predicate<ObjectNode> storyFilter, Predicate<Long> authorFilter, long viewer) {
        Map<Long, List<Long>> byAuthor = new LinkedHashMap<>();
        Map<Long, Integer> likes = new HashMap<>();
        for (long id : visibleStories(viewer, storyFilter)) {
            long author = stories.get(id).get("user_id").asLong();
            if (authorFilter.test(author)) {
                byAuthor.computeIfAbsent(author, k -> new ArrayList<>()).add(id);
                likes.merge(author, rel("likes", id).size(), Integer::sum);
            }
        }
        List<Long> authors = new ArrayList<>(byAuthor.keySet());
        authors.sort(Comparator.comparing((Long a) -> -likes.get(a)).thenComparing(a -> -byAuthor.get(a).size()));
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (long author : authors.subList(0, Math.min(PAGE, authors.size()))) {
            ObjectNode featured = data.addObject();
            featured.set("user", compactUser(author, viewer));
            ArrayNode list = featured.putArray("stories");
            for (long story : byAuthor.get(author).subList(0, Math.min(3, byAuthor.get(author).size()))) {
                list.add(compactStory(story, viewer, null));
            }
        }
        return o;
    }

    // endregion

    // region Stories

    Object createStory(ApiServer.Req r, String[] p) throws IOException {
        long id = newId();
        ObjectNode s = obj().put("id", id).put("user_id", r.me()).put("revision", 1)
                .put("created", System.currentTimeMillis()).put("views", 0);
        writeStory(s, r.json());
        stories.put(id, s);
        return fullStory(id, r.viewer);
    }

    Object updateStory(ApiServer.Req r, String[] p) throws IOException {
        ObjectNode s = ownStory(r, p[0]);
        JsonNode b = r.json();
        checkRevision(s, b);
        writeStory(s, b);
        bump(s);
        return fullStory(s.get("id").asLong(), r.viewer);
    }

    Object deleteStory(ApiServer.Req r, String[] p) {
        long id = ownStory(r, p[0]).get("id").asLong();
        stories.remove(id);
        for (long user : rel("likes", id)) {
            rel("liked", user).remove(id);
        }
        for (long collection : collections.keySet()) {
            rel("collection_stories", collection).remove(id);
        }
        comments.keySet().removeAll(rel("comments", id));
        relations.remove("likes:" + id);
        relations.remove("comments:" + id);
        return null;
    }

    Object getStory(ApiServer.Req r, String[] p) {
        ObjectNode s = story(p[0], r.viewer);
        long id = s.get("id").asLong();
        if ("compact".equals(r.q("projection"))) {
            return compactStory(id, r.viewer, null);
        }
        if (s.get("user_id").asLong() != r.viewer) {
            s.put("views", s.get("views").asLong() + 1);
        }
        return fullStory(id, r.viewer);
    }

    Object featuredStories(ApiServer.Req r, String[] p) {
        List<Long> ids = visibleStories(r.viewer, s -> true);
        ids.sort(Comparator.comparing((Long id) -> -rel("likes", id).size()));
        return storyPage(ids, r);
    }

    Object welcomeStories(ApiServer.Req r, String[] p) {
        return storyPage(visibleStories(r.viewer, s -> true), r);
    }

    Object topStories(ApiServer.Req r, String[] p) {
        Matcher range = RANGE.matcher(r.q("range") == null ? "" : r.q("range"));
        long since = 0;
        if (range.matches()) {
            long unit = 3600_000L * new int[] {1, 24, 168, 720, 8760}["hdwmy".indexOf(range.group(2))];
            since = System.currentTimeMillis() - Long.parseLong(range.group(1)) * unit;
        }
        long from = since;
        List<Long> ids = visibleStories(r.viewer, s -> s.get("created").asLong() >= from);
        ids.sort(Comparator.comparing((Long id) -> -stories.get(id).get("views").asLong()));
        return list(ids.subList(0, Math.min(PAGE, ids.size())), id -> compactStory(id, r.viewer, null));
    }

    Object storiesByUser(ApiServer.Req r, String[] p) {
        long user = user(p[0]).get("id").asLong();
        return storyPage(visibleStories(r.viewer, s -> s.get("user_id").asLong() == user), r);
    }

    Object likedStories(ApiServer.Req r, String[] p) {
        List<Long> ids = newest(rel("liked", user(p[0]).get("id").asLong()));
        ids.removeIf(id -> !visible(stories.get(id), r.viewer));
        return storyPage(ids, r);
    }

    Object findStories(ApiServer.Req r, String[] p) {
        if (r.q("hashtag") != null) {
            Set<String> hashtag = Collections.singleton(r.q("hashtag").replaceFirst("^#", "").toLowerCase());
            return storyPage(visibleStories(r.viewer, s -> intersects(s, hashtag)), r);
        }
        String query = r.q("query") == null ? "" : r.q("query").toLowerCase();
        return storyPage(visibleStories(r.viewer, s -> (s.path("title").asText() + " "
                + s.path("snippet").path("text").asText()).toLowerCase().contains(query)), r);
    }

    Object storiesByTopic(ApiServer.Req r, String[] p) {
        ObjectNode topic = topic(p[0]);
        Set<String> hashtag = Collections.singleton(topic.get("hashtag").asText());
        ObjectNode attribution = obj();
        attribution.set("topic", topicDto(topic.get("id").asLong(), r.viewer));
        return page(visibleStories(r.viewer, s -> intersects(s, hashtag)),
                id -> compactStory(id, r.viewer, attribution), r);
    }

    Object storiesByCollection(ApiServer.Req r, String[] p) {
        List<Long> ids = newest(rel("collection_stories", collection(p[0]).get("id").asLong()));
        ids.removeIf(id -> !visible(stories.get(id), r.viewer));
        return storyPage(ids, r);
    }

    /**
     * The stories of the user and of the users they follow, and those that reached the
     * collections and topics they follow (attributed to that collection or topic), newest first.
     */
    Object storyline(ApiServer.Req r, String[] p) {
        long me = r.self(p[0]);
        Map<Long, JsonNode> attributions = new HashMap<>();
        for (long collection : collections.keySet()) {
            if (rel("collection_followers", collection).contains(me)) {
                for (long story : rel("collection_stories", collection)) {
                    attributions.put(story, obj().set("collection", compactCollection(collection, me)));
                }
            }
        }
        for (long topic : topics.keySet()) {
            if (rel("topic_followers", topic).contains(me)) {
                Set<String> hashtag = Collections.singleton(topics.get(topic).get("hashtag").asText());
                for (long story : visibleStories(me, s -> intersects(s, hashtag))) {
                    attributions.putIfAbsent(story, obj().set("topic", topicDto(topic, me)));
                }
            }
        }
        List<Long> ids = visibleStories(me, s -> {
            long author = s.get("user_id").asLong();
            long id = s.get("id").asLong();
            if (author == me || rel("follows", me).contains(author)) {
                attributions.remove(id);
                return true;
            }
            return attributions.containsKey(id);
        });
        return page(ids, id -> compactStory(id, me, attributions.get(id)), r);
    }

    Object suggestions(ApiServer.Req r, String[] p) {
        ObjectNode story = story(p[0], r.viewer);
        Set<String> hashtags = hashtags(story);
        List<Long> ids = visibleStories(r.viewer, s -> s != story
                && (s.get("user_id").equals(story.get("user_id")) || intersects(s, hashtags)));
        return list(ids.subList(0, Math.min(10, ids.size())), id -> compactStory(id, r.viewer, null));
    }

    Object likes(ApiServer.Req r, String[] p) {
        return page(newest(rel("likes", story(p[0], r.viewer).get("id").asLong())), id -> compactUser(id, r.viewer), r);
    }

    Object like(ApiServer.Req r, String[] p) {
        long me = r.self(p[1]);
        ObjectNode s = story(p[0], me);
        long id = s.get("id").asLong();
        if (rel("likes", id).add(me)) {
            rel("liked", me).add(id);
            notify(s.get("user_id").asLong(), "like", me, id, 0, 0);
        }
        return null;
    }

    Object unlike(ApiServer.Req r, String[] p) {
        long me = r.self(p[1]);
        long id = story(p[0], me).get("id").asLong();
        rel("likes", id).remove(me);
        rel("liked", me).remove(id);
        return null;
    }

    Object shareStory(ApiServer.Req r, String[] p) {
        return obj().put("network", p[1]).put("url", base + "/stories/" + story(p[0], r.viewer).get("id").asLong());
    }

    Object findHashtags(ApiServer.Req r, String[] p) {
        String prefix = r.q("query") == null ? "" : r.q("query").replaceFirst("^#", "").toLowerCase();
        return hashtagList(prefix, r.viewer, PAGE);
    }

    Object featuredHashtags(ApiServer.Req r, String[] p) {
        return hashtagList("", r.viewer, 10);
    }

    private ObjectNode hashtagList(String prefix, long viewer, int limit) {
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (Map.Entry<String, Integer> hashtag : hashtagCounts(viewer)) {
            if (hashtag.getKey().startsWith(prefix) && data.size() < limit) {
                data.addObject().put("value", hashtag.getKey()).put("count", hashtag.getValue());
            }
        }
        return o;
    }

    /**
     * Every hashtag of the visible stories with its story count, most used first.
     */
    private List<Map.Entry<String, Integer>> hashtagCounts(long viewer) {
        Map<String, Integer> counts = new HashMap<>();
        for (long id : visibleStories(viewer, s -> true)) {
            for (String hashtag : hashtags(stories.get(id))) {
                counts.merge(hashtag, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Comparator.comparing((Map.Entry<String, Integer> e) -> -e.getValue()).thenComparing(Map.Entry::getKey));
        return sorted;
    }

    /**
     * Stores the story's content and what is read from it: title, snippet, hashtags, page count,
     * preview video and pin. A story has pages (version 4) or elements in a style (version 5).
     */
    private void writeStory(ObjectNode s, JsonNode b) {
        JsonNode pages = b.path("pages");
        JsonNode elements = b.path("elements");
        if (!(pages.isArray() && pages.size() > 0 || elements.isArray() && elements.size() > 0)) {
            throw fail(400, "INVALID_ENTITY");
        }
        List<String> bad = new ArrayList<>();
        for (JsonNode src : pages.findValues("image_src")) {
            checkUrl(src, bad);
        }
        for (JsonNode src : pages.findValues("video_src")) {
            checkUrl(src, bad);
        }
        checkUrl(b.path("cover_src"), bad);
        if (!bad.isEmpty()) {
            throw fail(400, "MEDIA_ERROR", bad.toArray());
        }
        s.put("version", b.path("version").asInt(4)).put("cover_src", text(b, "cover_src")).set("pages", pages.isArray() ? pages : null);
        s.set("elements", elements.isArray() ? elements : null);
        s.put("style_id", text(b, "style_id"));
        s.put("cover_bg", meanColor(text(b, "cover_src")));
        s.put("theme_id", text(b, "theme_id") == null ? null : Long.valueOf(text(b, "theme_id")));
        s.put("page_count", pages.size());
        List<String> texts = new ArrayList<>();
        for (JsonNode layer : pages.findParents("text")) {
            if ("paragraph".equals(text(layer, "type")) && !layer.get("text").asText().trim().isEmpty()) {
                texts.add(layer.get("text").asText().trim());
            }
        }
        s.put("title", texts.isEmpty() ? null : texts.get(0).split("\n")[0]);
        String snippet = String.join("\n", texts);
        snippet = snippet.length() > 300 ? snippet.substring(0, 300) : snippet;
        s.putObject("snippet").put("text", snippet).set("entities", entities(snippet));
        ArrayNode hashtags = s.putArray("hashtags");
        Matcher m = HASHTAG.matcher(String.join("\n", texts));
        while (m.find()) {
            hashtags.add(m.group(1).toLowerCase());
        }
        s.put("feed_preview_video", pages.findValues("video_src").isEmpty() ? null
                : pages.findValues("video_src").get(0).asText(null));
        s.remove("canonical_pin");
        for (JsonNode pin : pages.findValues("pin")) {
            if (pin.isObject()) {
                s.set("canonical_pin", pin);
                break;
            }
        }
    }

    /**
     * The mean colour of the cover, "#rrggbb", read from its upload here; black when there is no
     * cover image to read.
     */
    private String meanColor(String src) {
        BufferedImage image = uploadedImage(src);
        long[] sum = new long[3];
        int pixels = image == null ? 0 : image.getWidth() * image.getHeight();
        for (int i = 0; i < pixels; i++) {
            int rgb = image.getRGB(i % image.getWidth(), i / image.getWidth());
            sum[0] += rgb >> 16 & 0xff;
            sum[1] += rgb >> 8 & 0xff;
            sum[2] += rgb & 0xff;
        }
        int n = Math.max(1, pixels);
        return String.format("#%02x%02x%02x", sum[0] / n, sum[1] / n, sum[2] / n);
    }

    /** The image uploaded here at the URL; null for none, or for an upload that is no image. */
    private BufferedImage uploadedImage(String url) {
        byte[] data = url == null ? null : uploadData.get(url.substring(url.lastIndexOf('/') + 1));
        try {
            return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    // endregion

    // region Comments

    Object comments(ApiServer.Req r, String[] p) {
        long story = story(p[0], r.viewer).get("id").asLong();
        return page(newest(rel("comments", story)), id -> comment(id, r.viewer), r);
    }

    Object postComment(ApiServer.Req r, String[] p) throws IOException {
        long me = r.me();
        ObjectNode s = story(p[0], me);
        String text = text(r.json(), "text");
        if (text == null || text.trim().isEmpty()) {
            throw fail(400, "INVALID_ENTITY");
        }
        long id = newId();
        long story = s.get("id").asLong();
        comments.put(id, obj().put("id", id).put("story_id", story).put("user_id", me).put("text", text)
                .put("created", System.currentTimeMillis()));
        rel("comments", story).add(id);
        notify(s.get("user_id").asLong(), "comment", me, story, id, 0);
        for (JsonNode mentioned : entities(text).get("users")) {
            if (mentioned.get("id").asLong() != s.get("user_id").asLong()) {
                notify(mentioned.get("id").asLong(), "mention", me, story, id, 0);
            }
        }
        return comment(id, me);
    }

    Object deleteComment(ApiServer.Req r, String[] p) {
        ObjectNode c = comment(p[0]);
        long story = c.get("story_id").asLong();
        if (r.me() != c.get("user_id").asLong() && r.viewer != stories.get(story).get("user_id").asLong()) {
            throw fail(403, "FORBIDDEN");
        }
        comments.remove(c.get("id").asLong());
        rel("comments", story).remove(c.get("id").asLong());
        return null;
    }

    Object reportComment(ApiServer.Req r, String[] p) {
        rel("abuse_reports", comment(p[0]).get("id").asLong()).add(r.me());
        return null;
    }

    private ObjectNode comment(long id, long viewer) {
        ObjectNode c = comments.get(id);
        ObjectNode o = obj().put("id", id);
        o.set("user", compactUser(c.get("user_id").asLong(), viewer));
        o.put("text", c.get("text").asText()).put("created_at", c.get("created").asLong());
        o.set("entities", entities(c.get("text").asText()));
        return o;
    }

    // endregion

    // region Collections

    Object collectionAvailability(ApiServer.Req r, String[] p) {
        return obj().put("name", collectionNamed(r.me(), r.q("name"), 0) == null ? "AVAILABLE" : "TAKEN");
    }

    Object getCollection(ApiServer.Req r, String[] p) {
        return fullCollection(collection(p[0]).get("id").asLong(), r.viewer);
    }

    Object createCollection(ApiServer.Req r, String[] p) throws IOException {
        long me = r.me();
        JsonNode b = r.json();
        if (collections.values().stream().filter(c -> c.get("user_id").asLong() == me).count() >= MAX_COLLECTIONS) {
            throw fail(403, "LIMIT_EXCEEDED");
        }
        long id = newId();
        ObjectNode c = obj().put("id", id).put("revision", 1).put("user_id", me);
        writeCollection(c, b);
        collections.put(id, c);
        return fullCollection(id, me);
    }

    Object updateCollection(ApiServer.Req r, String[] p) throws IOException {
        ObjectNode c = ownCollection(r, p[0]);
        JsonNode b = r.json();
        checkRevision(c, b);
        writeCollection(c, b);
        bump(c);
        return fullCollection(c.get("id").asLong(), r.viewer);
    }

    private void writeCollection(ObjectNode c, JsonNode b) {
        String name = text(b, "name");
        if (name == null || name.trim().isEmpty()) {
            throw fail(400, "INVALID_ENTITY");
        }
        if (collectionNamed(c.get("user_id").asLong(), name, c.get("id").asLong()) != null) {
            throw fail(409, "DUPLICATE_NAME");
        }
        checkMedia(b, "header_image_url");
        c.put("name", name.trim()).put("description", text(b, "description")).put("url", text(b, "url"))
                .put("header_image_url", text(b, "header_image_url"));
    }

    Object deleteCollection(ApiServer.Req r, String[] p) {
        long id = ownCollection(r, p[0]).get("id").asLong();
        collections.remove(id);
        relations.remove("collection_stories:" + id);
        relations.remove("collection_followers:" + id);
        return null;
    }

    /**
     * Those who follow the collection itself, then those who follow it through its owner.
     */
    Object collectionFollowers(ApiServer.Req r, String[] p) {
        return page(new ArrayList<>(collectionFollowerIds(collection(p[0]).get("id").asLong())),
                id -> compactUser(id, r.viewer), r);
    }

    Object followCollection(ApiServer.Req r, String[] p) {
        rel("collection_followers", collection(p[0]).get("id").asLong()).add(r.self(p[1]));
        return null;
    }

    Object unfollowCollection(ApiServer.Req r, String[] p) {
        rel("collection_followers", collection(p[0]).get("id").asLong()).remove(r.self(p[1]));
        return null;
    }

    Object republish(ApiServer.Req r, String[] p) {
        ObjectNode c = ownCollection(r, p[0]);
        ObjectNode s = story(p[1], r.viewer);
        long story = s.get("id").asLong();
        if (rel("collection_stories", c.get("id").asLong()).add(story)) {
            notify(s.get("user_id").asLong(), "republish", r.viewer, story, 0, c.get("id").asLong());
        }
        return null;
    }

    Object unrepublish(ApiServer.Req r, String[] p) {
        rel("collection_stories", ownCollection(r, p[0]).get("id").asLong()).remove(Long.parseLong(p[1]));
        return null;
    }

    Object collectionsByStory(ApiServer.Req r, String[] p) {
        long story = story(p[0], r.viewer).get("id").asLong();
        String user = r.q("user_id");
        return collectionPage(c -> rel("collection_stories", c.get("id").asLong()).contains(story)
                && (user == null || c.get("user_id").asText().equals(user)), r);
    }

    Object collectionsByUser(ApiServer.Req r, String[] p) {
        long user = user(p[0]).get("id").asLong();
        return collectionPage(c -> c.get("user_id").asLong() == user, r);
    }

    Object collectionsByTopic(ApiServer.Req r, String[] p) {
        Set<String> hashtag = Collections.singleton(topic(p[0]).get("hashtag").asText());
        return collectionPage(c -> rel("collection_stories", c.get("id").asLong()).stream()
                .anyMatch(s -> intersects(stories.get(s), hashtag)), r);
    }

    private Object collectionPage(Predicate<ObjectNode> filter, ApiServer.Req r) {
        List<Long> ids = new ArrayList<>();
        for (ObjectNode c : collections.values()) {
            if (filter.test(c)) {
                ids.add(0, c.get("id").asLong());
            }
        }
        return page(ids, id -> compactCollection(id, r.viewer), r);
    }

    private Set<Long> collectionFollowerIds(long collection) {
        Set<Long> ids = new LinkedHashSet<>(newest(rel("collection_followers", collection)));
        ids.addAll(newest(rel("followers", collections.get(collection).get("user_id").asLong())));
        return ids;
    }

    private ObjectNode collectionNamed(long user, String name, long except) {
        for (ObjectNode c : collections.values()) {
            if (c.get("user_id").asLong() == user && c.get("id").asLong() != except
                    && name != null && c.get("name").asText().equalsIgnoreCase(name.trim())) {
                return c;
            }
        }
        return null;
    }

    // endregion

    // region Topics, themes, templates, styles, fonts, info

    Object featuredTopics(ApiServer.Req r, String[] p) {
        return list(new ArrayList<>(topics.keySet()), id -> topicDto(id, r.viewer));
    }

    Object onboardingTopics(ApiServer.Req r, String[] p) {
        List<Long> ids = new ArrayList<>();
        for (ObjectNode topic : topics.values()) {
            if (topic.get("followable").asBoolean()) {
                ids.add(topic.get("id").asLong());
            }
        }
        return list(ids, id -> topicDto(id, r.viewer));
    }

    Object getTopic(ApiServer.Req r, String[] p) {
        return topicDto(topic(p[0]).get("id").asLong(), r.viewer);
    }

    Object followTopic(ApiServer.Req r, String[] p) {
        rel("topic_followers", topic(p[0]).get("id").asLong()).add(r.self(p[1]));
        return null;
    }

    Object unfollowTopic(ApiServer.Req r, String[] p) {
        rel("topic_followers", topic(p[0]).get("id").asLong()).remove(r.self(p[1]));
        return null;
    }

    Object featuredThemes(ApiServer.Req r, String[] p) {
        return list(new ArrayList<>(themes.keySet()), id -> themeDto(id, r.viewer));
    }

    Object getTheme(ApiServer.Req r, String[] p) {
        return themeDto(find(themes, p[0], "THEME_NOT_FOUND").get("id").asLong(), r.viewer);
    }

    Object templates(ApiServer.Req r, String[] p) {
        long theme = find(themes, p[0], "THEME_NOT_FOUND").get("id").asLong();
        List<Long> ids = new ArrayList<>();
        for (ObjectNode template : templates.values()) {
            if (template.get("theme_id").asLong() == theme) {
                ids.add(template.get("id").asLong());
            }
        }
        return list(ids, id -> templates.get(id).deepCopy().without("theme_id"));
    }

    Object featuredStyles(ApiServer.Req r, String[] p) {
        return list(new ArrayList<>(styles.keySet()), styles::get);
    }

    Object fonts(ApiServer.Req r, String[] p) {
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (Map.Entry<String, File> font : fontFiles.entrySet()) {
            String file = font.getValue().getName();
            data.addObject().put("name", font.getKey()).put("display_name", font.getKey().replace('-', ' '))
                    .put(file.toLowerCase().endsWith(".otf") ? "otf" : "ttf", base + "/fonts/" + file);
        }
        return o;
    }

    Object getFont(ApiServer.Req r, String[] p) throws IOException {
        for (File file : fontFiles.values()) {
            if (file.getName().equals(p[0])) {
                return new Raw("font/" + (p[0].toLowerCase().endsWith(".otf") ? "otf" : "ttf"), Files.readAllBytes(file.toPath()));
            }
        }
        throw fail(404, "FONT_NOT_FOUND");
    }

    Object info(ApiServer.Req r, String[] p) {
        ObjectNode o = obj();
        o.putObject("feature_flags").put("feed_page_size", PAGE).put("deduplicate_assets", true)
                .put("insert_text_page", true).put("follow_users_onboarding", true).put("max_media_import", 20)
                .put("use_in_app_browser", true).put("jpeg_quality", 0.8).put("display_image_scale", 2)
                .put("display_video_scale", 2).put("video_output_quality", "high");
        ObjectNode layout = o.putObject("feed_layout");
        layout.putArray("top").add("24h").add("7d").add("30d");
        ArrayNode hashtags = layout.putArray("hashtags");
        for (Map.Entry<String, Integer> hashtag : hashtagCounts(r.viewer)) {
            if (hashtags.size() < 10) {
                hashtags.add(hashtag.getKey());
            }
        }
        ArrayNode topicHashtags = layout.putArray("topic_hashtags");
        for (ObjectNode topic : topics.values()) {
            topicHashtags.add(topic.get("hashtag").asText());
        }
        ObjectNode versions = o.putObject("api_versions");
        versions.putArray("supported").add(1);
        versions.putArray("deprecated");
        return o;
    }

    // endregion

    // region Uploads

    Object uploadUrls(ApiServer.Req r, String[] p) throws IOException {
        r.me();
        ObjectNode o = obj();
        ArrayNode urls = o.putArray("urls");
        for (JsonNode spec : r.json().path("urls")) {
            String type = text(spec, "content_type");
            if (type == null || text(spec, "md5") == null) {
                throw fail(400, "INVALID_ENTITY");
            }
            String subtype = type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
            String name = UUID.randomUUID() + (type.matches("(image|video|audio)/\\w+") ? "." + subtype : "");
            uploads.put(name, obj().put("content_type", type).put("md5", text(spec, "md5")));
            urls.addObject().put("url", base + "/uploads/" + name).put("content_type", type).put("md5", text(spec, "md5"));
        }
        return o;
    }

    /**
     * Takes the file for an upload URL; it must be the file whose MD5 the URL was made for.
     */
    Object putUpload(ApiServer.Req r, String[] p) {
        ObjectNode spec = uploads.get(p[0]);
        if (spec == null) {
            throw fail(404, "NOT_FOUND");
        }
        try {
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(r.body));
            if (!md5.equals(spec.get("md5").asText())) {
                throw fail(400, "INVALID_PARAM", "Content-MD5");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        uploadData.put(p[0], r.body);
        return null;
    }

    Object getUpload(ApiServer.Req r, String[] p) {
        if (!uploadData.containsKey(p[0])) {
            throw fail(404, "NOT_FOUND");
        }
        return new Raw(uploads.get(p[0]).get("content_type").asText(), uploadData.get(p[0]));
    }

    // endregion

    // region Notifications

    Object notifications(ApiServer.Req r, String[] p) {
        long me = r.self(p[0]);
        long read = lastRead.containsKey(me) ? lastRead.get(me) : 0;
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (ObjectNode n : notifications.getOrDefault(me, Collections.<ObjectNode>emptyList())) {
            ObjectNode rendered = notification(n, me, read);
            if (rendered != null) {
                data.add(rendered);
            }
        }
        return o;
    }

    Object lastRead(ApiServer.Req r, String[] p) throws IOException {
        lastRead.put(r.self(p[0]), r.json().path("timestamp").asLong());
        return null;
    }

    private void notify(long to, String kind, long actor, long story, long comment, long collection) {
        if (to != actor) {
            notifications.computeIfAbsent(to, k -> new ArrayList<>()).add(0, obj().put("key", "n" + newId())
                    .put("timestamp", System.currentTimeMillis()).put("kind", kind).put("actor", actor)
                    .put("story", story).put("comment", comment).put("collection", collection));
        }
    }

    /**
     * The notification as of now, or null when what it is about is gone.
     */
    private ObjectNode notification(ObjectNode n, long viewer, long read) {
        long actor = n.get("actor").asLong();
        long story = n.get("story").asLong();
        long comment = n.get("comment").asLong();
        long collection = n.get("collection").asLong();
        if (!users.containsKey(actor) || story != 0 && !stories.containsKey(story)
                || comment != 0 && !comments.containsKey(comment) || collection != 0 && !collections.containsKey(collection)) {
            return null;
        }
        String name = users.get(actor).get("username").asText();
        String kind = n.get("kind").asText();
        String text;
        switch (kind) {
            case "follow": text = name + " started following you."; break;
            case "request": text = name + " asked to follow you."; break;
            case "accepted": text = name + " accepted your follow request."; break;
            case "like": text = name + " liked your story."; break;
            case "comment": text = name + " commented: " + comments.get(comment).get("text").asText(); break;
            case "mention": text = name + " mentioned you: " + comments.get(comment).get("text").asText(); break;
            default: text = name + " added your story to " + collections.get(collection).get("name").asText() + ".";
        }
        ObjectNode o = obj().put("key", n.get("key").asText()).put("timestamp", n.get("timestamp").asLong())
                .put("unread", n.get("timestamp").asLong() > read);
        ObjectNode entities = entities(text);
        ((ArrayNode) entities.get("users")).insert(0, userEntity(actor, 0, name.length()));
        o.putObject("body").put("text", text).set("entities", entities);
        o.putObject("left").put("type", "user").put("link", "steller://open-profile?id=" + actor)
                .set("data", compactUser(actor, viewer));
        if (story != 0) {
            o.putObject("right").put("type", "story").put("link", comment != 0
                    ? "steller://open-comment?story_id=" + story + "&comment_id=" + comment
                    : "steller://open-story?id=" + story).set("data", compactStory(story, viewer, null));
        } else if (!kind.equals("accepted")) {
            o.putObject("right").put("type", "follow").set("data", compactUser(actor, viewer));
        }
        return o;
    }

    // endregion

    // region Rendering

    ObjectNode compactUser(long id, long viewer) {
        ObjectNode u = users.get(id);
        ObjectNode o = obj().put("id", id).put("revision", u.get("revision").asLong());
        o.set("display_name", u.get("display_name"));
        o.set("username", u.get("username"));
        o.set("avatar_image_url", u.get("avatar_image_url"));
        return o.put("stories", stories.values().stream().filter(s -> s.get("user_id").asLong() == id).count())
                .put("followers", rel("followers", id).size()).put("following", rel("follows", id).size())
                .put("explicitly_followed", rel("follows", viewer).contains(id)).put("implicitly_followed", false)
                .put("follows_you", rel("follows", id).contains(viewer)).put("blocked", false)
                .put("private", u.get("private").asBoolean())
                .put("follow_request_sent", rel("requests", id).contains(viewer))
                .put("follow_request_received", rel("requests", viewer).contains(id));
    }

    ObjectNode userDto(long id, long viewer) {
        ObjectNode u = users.get(id);
        ObjectNode o = compactUser(id, viewer);
        o.set("bio", u.get("bio"));
        o.set("url", u.get("url"));
        o.set("twitter_username", u.get("twitter_username"));
        o.set("header_image_url", u.get("header_image_url"));
        o.set("header_image_url_1280x640", u.get("header_image_url"));
        return o.put("default_header", !u.hasNonNull("header_image_url")).put("default_avatar", !u.hasNonNull("avatar_image_url"))
                .put("landscape_share_image", shareImage(u));
    }

    /**
     * The URL of the user's landscape share image: a JPEG upload of the avatar on a plain ground
     * (the ground alone without one), made anew when the avatar changes.
     */
    private String shareImage(ObjectNode u) {
        String avatar = text(u, "avatar_image_url");
        if (u.has("share_image") && Objects.equals(avatar, text(u, "share_avatar"))) {
            return text(u, "share_image");
        }
        BufferedImage image = new BufferedImage(1200, 630, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xe8e4dc));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        BufferedImage a = uploadedImage(avatar);
        if (a != null) {
            int width = a.getWidth() * 400 / a.getHeight();
            g.drawImage(a, (image.getWidth() - width) / 2, 115, width, 400, null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        g.dispose();
        String name = UUID.randomUUID() + ".jpg";
        uploads.put(name, obj().put("content_type", "image/jpeg"));
        uploadData.put(name, out.toByteArray());
        u.put("share_image", base + "/uploads/" + name).put("share_avatar", avatar);
        return text(u, "share_image");
    }

    ObjectNode compactStory(long id, long viewer, JsonNode attribution) {
        ObjectNode s = stories.get(id);
        ObjectNode o = obj().put("id", id);
        for (String name : new String[] {"revision", "version", "title", "cover_src", "cover_bg", "page_count", "feed_preview_video", "snippet"}) {
            o.set(name, s.get(name));
        }
        o.set("user", compactUser(s.get("user_id").asLong(), viewer));
        o.set("cover_src_320x480", s.get("cover_src"));
        o.put("share_url", base + "/stories/" + id).put("aspect_ratio", "2:3");
        o.putObject("likes").put("count", rel("likes", id).size()).put("current_user", rel("likes", id).contains(viewer));
        o.put("collection_count", collections.keySet().stream().filter(c -> rel("collection_stories", c).contains(id)).count())
                .put("comment_count", rel("comments", id).size());
        if (attribution != null) {
            o.set("attribution", attribution);
        }
        return o;
    }

    ObjectNode fullStory(long id, long viewer) {
        ObjectNode s = stories.get(id);
        ObjectNode o = compactStory(id, viewer, null);
        o.set("theme_id", s.get("theme_id"));
        o.set("pages", s.get("pages"));
        o.set("elements", s.get("elements"));
        o.set("style_id", s.get("style_id"));
        o.set("style", styles.get(s.path("style_id").asLong()));
        o.set("canonical_pin", s.get("canonical_pin"));
        return o.put("commenting_enabled", true);
    }

    ObjectNode compactCollection(long id, long viewer) {
        ObjectNode c = collections.get(id);
        long owner = c.get("user_id").asLong();
        boolean explicit = rel("collection_followers", id).contains(viewer);
        ObjectNode o = obj().put("id", id).put("revision", c.get("revision").asLong());
        o.set("user", compactUser(owner, viewer));
        o.set("name", c.get("name"));
        o.set("header_image_url", c.get("header_image_url"));
        return o.put("followers", collectionFollowerIds(id).size()).put("explicitly_followed", explicit)
                .put("implicitly_followed", !explicit && rel("follows", viewer).contains(owner))
                .put("stories", rel("collection_stories", id).size());
    }

    ObjectNode fullCollection(long id, long viewer) {
        ObjectNode c = collections.get(id);
        ObjectNode o = compactCollection(id, viewer);
        o.set("description", c.get("description"));
        o.set("url", c.get("url"));
        return o.put("default_header", !c.hasNonNull("header_image_url"));
    }

    /**
     * The topic with its newest story's cover as header, and what it has by now.
     */
    ObjectNode topicDto(long id, long viewer) {
        ObjectNode o = topics.get(id).deepCopy();
        Set<String> hashtag = Collections.singleton(o.get("hashtag").asText());
        List<Long> ids = visibleStories(viewer, s -> intersects(s, hashtag));
        o.put("header_image_url", ids.isEmpty() ? null : stories.get(ids.get(0)).path("cover_src").asText(null));
        o.put("has_stories", !ids.isEmpty()).put("has_authors", !ids.isEmpty())
                .put("has_collections", collections.keySet().stream().anyMatch(c -> ids.stream().anyMatch(rel("collection_stories", c)::contains)))
                .put("followed", rel("topic_followers", id).contains(viewer));
        return o;
    }

    /**
     * The theme with its most liked story as example, whose cover is the theme's picture and whose
     * author it credits.
     */
    ObjectNode themeDto(long id, long viewer) {
        ObjectNode o = themes.get(id).deepCopy();
        List<Long> ids = visibleStories(viewer, s -> s.path("theme_id").asLong() == id);
        ids.sort(Comparator.comparing((Long s) -> -rel("likes", s).size()));
        if (!ids.isEmpty()) {
            o.set("example_story", compactStory(ids.get(0), viewer, null));
            o.set("tile_image_url", stories.get(ids.get(0)).get("cover_src"));
            o.set("banner_image_url", stories.get(ids.get(0)).get("cover_src"));
            String author = "@" + users.get(stories.get(ids.get(0)).get("user_id").asLong()).get("username").asText();
            o.put("attribution", author).set("attribution_entities", entities(author));
        }
        return o;
    }

    /**
     * Hashtags, URLs and known users' @mentions in the text, with their [start, end) indices.
     */
    ObjectNode entities(String text) {
        ObjectNode o = obj();
        ArrayNode hashtags = o.putArray("hashtags");
        ArrayNode urls = o.putArray("urls");
        ArrayNode mentions = o.putArray("users");
        Matcher m = HASHTAG.matcher(text);
        while (m.find()) {
            hashtags.addObject().put("hashtag", m.group(1)).putArray("indices").add(m.start()).add(m.end());
        }
        m = LINK.matcher(text);
        while (m.find()) {
            urls.addObject().put("url", m.group()).put("canonical_url", m.group()).putArray("indices").add(m.start()).add(m.end());
        }
        m = MENTION.matcher(text);
        while (m.find()) {
            ObjectNode u = byUsername(m.group(1));
            if (u != null) {
                mentions.add(userEntity(u.get("id").asLong(), m.start(), m.end()));
            }
        }
        return o;
    }

    private ObjectNode userEntity(long id, int start, int end) {
        ObjectNode u = users.get(id);
        ObjectNode o = obj().put("id", id).put("username", u.get("username").asText()).put("display_name", text(u, "display_name"));
        o.putArray("indices").add(start).add(end);
        return o;
    }

    /**
     * A page of the list: PAGE items after the "after" id, before the "before" id or around the
     * "context" id, with the cursors of the pages on each side (null where there is none).
     */
    ObjectNode page(List<Long> ids, Function<Long, JsonNode> render, ApiServer.Req r) {
        int from = 0;
        int to;
        if (r.q("after") != null) {
            int index = ids.indexOf(Long.valueOf(r.q("after")));
            from = index < 0 ? ids.size() : index + 1;
            to = Math.min(ids.size(), from + PAGE);
        } else if (r.q("before") != null) {
            to = Math.max(0, ids.indexOf(Long.valueOf(r.q("before"))));
            from = Math.max(0, to - PAGE);
        } else {
            if (r.q("context") != null) {
                from = Math.max(0, ids.indexOf(Long.valueOf(r.q("context"))) - PAGE / 2);
            }
            to = Math.min(ids.size(), from + PAGE);
        }
        ObjectNode o = list(ids.subList(from, to), render);
        o.putObject("cursor").put("before", from > 0 && to > from ? String.valueOf(ids.get(from)) : null)
                .put("after", to < ids.size() && to > from ? String.valueOf(ids.get(to - 1)) : null);
        return o;
    }

    private ObjectNode list(List<Long> ids, Function<Long, JsonNode> render) {
        ObjectNode o = obj();
        ArrayNode data = o.putArray("data");
        for (long id : ids) {
            data.add(render.apply(id));
        }
        return o;
    }

    private ObjectNode storyPage(List<Long> ids, ApiServer.Req r) {
        return page(ids, id -> compactStory(id, r.viewer, null), r);
    }

    // endregion

    // region Lookups and helpers

    private ObjectNode user(String id) {
        return find(users, id, "USER_NOT_FOUND");
    }

    private ObjectNode story(String id, long viewer) {
        ObjectNode s = find(stories, id, "STORY_NOT_FOUND");
        if (!visible(s, viewer)) {
            throw fail(403, "FORBIDDEN");
        }
        return s;
    }

    private ObjectNode ownStory(ApiServer.Req r, String id) {
        ObjectNode s = story(id, r.me());
        if (s.get("user_id").asLong() != r.viewer) {
            throw fail(403, "FORBIDDEN");
        }
        return s;
    }

    private ObjectNode collection(String id) {
        return find(collections, id, "COLLECTION_NOT_FOUND");
    }

    private ObjectNode ownCollection(ApiServer.Req r, String id) {
        ObjectNode c = collection(id);
        if (c.get("user_id").asLong() != r.me()) {
            throw fail(403, "FORBIDDEN");
        }
        return c;
    }

    private ObjectNode comment(String id) {
        return find(comments, id, "COMMENT_NOT_FOUND");
    }

    private ObjectNode topic(String id) {
        return find(topics, id, "TOPIC_NOT_FOUND");
    }

    private static ObjectNode find(Map<Long, ObjectNode> map, String id, String notFound) {
        ObjectNode node = map.get(Long.parseLong(id));
        if (node == null) {
            throw fail(404, notFound, id);
        }
        return node;
    }

    private ObjectNode byUsername(String username) {
        return by("username", username);
    }

    private ObjectNode byEmail(String email) {
        return by("email", email);
    }

    private ObjectNode by(String field, String value) {
        for (ObjectNode u : users.values()) {
            if (u.hasNonNull(field) && u.get(field).asText().equalsIgnoreCase(value)) {
                return u;
            }
        }
        return null;
    }

    private ObjectNode byLogin(String login) {
        return login == null ? null : login.contains("@") ? byEmail(login) : byUsername(login);
    }

    /**
     * A private account's stories are seen by its owner and followers only.
     */
    private boolean visible(ObjectNode story, long viewer) {
        long author = story.get("user_id").asLong();
        return author == viewer || !users.get(author).get("private").asBoolean() || rel("follows", viewer).contains(author);
    }

    /**
     * The ids of the stories the viewer may see that pass the filter, newest first.
     */
    private List<Long> visibleStories(long viewer, Predicate<ObjectNode> filter) {
        List<Long> ids = new ArrayList<>();
        for (ObjectNode s : stories.values()) {
            if (visible(s, viewer) && filter.test(s)) {
                ids.add(0, s.get("id").asLong());
            }
        }
        return ids;
    }

    private static Set<String> hashtags(ObjectNode story) {
        Set<String> hashtags = new LinkedHashSet<>();
        story.path("hashtags").forEach(h -> hashtags.add(h.asText()));
        return hashtags;
    }

    private static boolean intersects(ObjectNode story, Set<String> hashtags) {
        return !Collections.disjoint(hashtags(story), hashtags);
    }

    private void addFollow(long follower, long target) {
        rel("follows", follower).add(target);
        rel("followers", target).add(follower);
    }

    private Set<Long> rel(String kind, long id) {
        return relations.computeIfAbsent(kind + ":" + id, k -> new LinkedHashSet<>());
    }

    private static List<Long> newest(Collection<Long> ids) {
        List<Long> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    /**
     * Optimistic locking: the write must carry the revision it was read at.
     */
    private static void checkRevision(ObjectNode stored, JsonNode b) {
        if (b.path("revision").asLong() != stored.get("revision").asLong()) {
            throw fail(409, "UPDATE_CONFLICT");
        }
    }

    private static void bump(ObjectNode node) {
        node.put("revision", node.get("revision").asLong() + 1);
    }

    /**
     * Media must have been uploaded: a local path where a URL belongs is refused.
     */
    private static void checkMedia(JsonNode b, String... fields) {
        List<String> bad = new ArrayList<>();
        for (String field : fields) {
            checkUrl(b.path(field), bad);
        }
        if (!bad.isEmpty()) {
            throw fail(400, "MEDIA_ERROR", bad.toArray());
        }
    }

    private static void checkUrl(JsonNode src, List<String> bad) {
        if (src.isTextual() && !src.asText().startsWith("http://") && !src.asText().startsWith("https://")) {
            bad.add(src.asText());
        }
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static <T> Iterable<T> iterable(java.util.Iterator<T> iterator) {
        List<T> list = new ArrayList<>();
        iterator.forEachRemaining(list::add);
        return list;
    }

    static ObjectNode obj() {
        return ApiServer.JSON.createObjectNode();
    }

    static ApiError fail(int status, String code, Object... errors) {
        ObjectNode body = obj().put("code", code);
        ArrayNode list = body.putArray("errors");
        for (Object error : errors) {
            list.add(String.valueOf(error));
        }
        return new ApiError(status, body);
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final JsonNode body;

        ApiError(int status, JsonNode body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static final class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    // endregion
}
