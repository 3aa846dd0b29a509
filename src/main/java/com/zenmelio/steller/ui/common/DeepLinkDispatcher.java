/*
 * Turns an incoming link into a navigation action that runs later. getDispatcher checks the scheme
 * first. A scheme starting with "steller" is routed by its host through PARSERS. One starting with
 * "http" must carry a host listed for the current API base URL, and is then routed by its first
 * path segment through HTTP_PARSERS. Each Parser reads query parameters or path segments once and
 * returns either null, meaning the link is not handled, or a Dispatcher lambda that holds the
 * parsed values and later calls one FragmentNavigator method.
 */
package com.zenmelio.steller.ui.common;

import android.net.Uri;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.SetMultimap;
import com.google.common.primitives.Longs;
import com.zenmelio.steller.common.IdEncoder;
import com.zenmelio.steller.ui.profile.ProfileFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeepLinkDispatcher {

    /**
     * Implementations return null when the link lacks a required or parseable value; a non-null
     * result is a ready-to-run action.
     */
    public interface Parser {
        Dispatcher parse(Uri uri);
    }

    /**
     * Runs the navigation later against whatever navigator the caller supplies, so parsing needs
     * no navigator.
     */
    public interface Dispatcher {
        void dispatch(FragmentNavigator navigator);
    }

    /**
     * Matched with startsWith on the lower-cased scheme, so "steller" and any scheme beginning
     * with it are accepted; likewise the http prefix also covers "https".
     */
    private static final String STELLER_SCHEME_PREFIX = "steller";
    private static final String HTTP_SCHEME_PREFIX = "http";

    /**
     * Second path segment of /stories/... that opens the most-viewed list instead of a story id.
     */
    private static final String HTTP_TOP_STORIES_PATH = "top";
    /**
     * Second path segment of /search/... that marks the third segment as a hashtag.
     */
    private static final String HTTP_SEARCH_HASHTAG_PATH = "hashtags";

    private static final String OPEN_COLLECTION_PATH = "open-collection";
    private static final String OPEN_PROFILE_PATH = "open-profile";
    private static final String OPEN_STORY_PATH = "open-story";
    private static final String OPEN_TOPIC_PATH = "open-topic";
    private static final String OPEN_COMMENT_PATH = "open-comment";
    private static final String OPEN_EXPLORE_PATH = "open-explore";
    private static final String OPEN_NOTIFICATIONS_PATH = "open-notifications";
    private static final String OPEN_STORYLINE_PATH = "open-storyline";
    private static final String OPEN_TOP_STORIES = "top-stories";
    private static final String OPEN_DRAFTS = "open-drafts";
    private static final String SEARCH_KEYWORD_PATH = "search-keywords";
    private static final String SEARCH_HASHTAG_PATH = "search-hashtag";

    /**
     * Query parameter names read by the custom-scheme parsers; the http parsers read path segments
     * instead.
     */
    private static final String VALUE_PARAM = "value";
    private static final String ID_PARAM = "id";
    private static final String SHORT_ID_PARAM = "short_id";
    private static final String STORY_ID_PARAM = "story_id";
    private static final String COMMENT_ID_PARAM = "comment_id";
    private static final String USERNAME_PARAM = "username";
    private static final String FOLLOW_PARAM = "follow";
    private static final String IGNORE_PARAM = "ignore";
    private static final String ACCEPT_PARAM = "accept";
    private static final String REPLY_PARAM = "reply";

    // Web player hosts accepted for each API base URL
    private static final SetMultimap<String, String> PLAYER_HOSTNAMES =  ImmutableSetMultimap.<String, String>builder()
            .putAll("https://main-backend.example",
                    "main-site.example",
                    "main-viewer.example",
                    "main-quick.example")
            .putAll("https://beta-backend.example",
                    "beta-viewer.example",
                    "beta-quick.example")
            .putAll("https://sample-backend.example",
                    "sample-viewer.example")
            .putAll("https://corp-backend.example",
                    "corp-viewer.example",
                    "corp-site.example",
                    "corp-quick.example")
            .build();
    private static final Map<String, Parser> PARSERS = ImmutableMap.<String, Parser>builder()
            .put(OPEN_COLLECTION_PATH, new OpenCollectionParser())
            .put(OPEN_PROFILE_PATH, new OpenUserParser())
            .put(OPEN_STORY_PATH, new OpenStoryParser())
            .put(OPEN_TOPIC_PATH, new OpenTopicParser())
            .put(OPEN_COMMENT_PATH, new OpenCommentParser())
            .put(OPEN_EXPLORE_PATH, new NoopParser(navigator -> navigator.navigateToExplore()))
            .put(OPEN_NOTIFICATIONS_PATH, new NoopParser(navigator -> navigator.navigateToNotifications()))
            .put(OPEN_STORYLINE_PATH, new NoopParser(navigator -> navigator.navigateToHome()))
            .put(OPEN_TOP_STORIES, new NoopParser(navigator -> navigator.navigateToMostViewed()))
            .put(OPEN_DRAFTS, new NoopParser(navigator -> navigator.navigateToDrafts()))
            .put(SEARCH_KEYWORD_PATH, new SearchKeywordParser())
            .put(SEARCH_HASHTAG_PATH, new SearchHashtagParser())
            .build();

    /**
     * Keyed by the first path segment of an accepted http link; the empty key serves a link with
     * no path segments, which opens the main screen.
     */
    private static final Map<String, Parser> HTTP_PARSERS = ImmutableMap.<String, Parser>builder()
            .put("", new NoopParser(navigator -> navigator.navigateToSteller()))
            .put("explore", new HttpOpenExploreTopicParser())
            .put("most-viewed", new NoopParser(navigator -> navigator.navigateToMostViewed()))
            .put("s", new HttpOpenStoryShortParser())
            .put("stories", new HttpOpenStoryParser())
            .put("search", new HttpOpenSearchParser())
            .build();

    public static Dispatcher getDispatcher(Uri uri, String apiUrl) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }

        String host = uri.getHost();
        if (host == null) {
            return null;
        }

        // Only the scheme is lower-cased; the host is matched as returned by Uri.getHost against
        // both maps.
        scheme = scheme.toLowerCase();

        if (scheme.startsWith(STELLER_SCHEME_PREFIX)) {
            Parser parser = PARSERS.get(host);
            if (parser == null) {
                return null;
            } else {
                return parser.parse(uri);
            }
        } else if (scheme.startsWith(HTTP_SCHEME_PREFIX)) {
            // apiUrl must match a key exactly. Guava's multimap get returns an empty set for an
            // unknown key, so every http link is then refused.
            Set<String> hosts = PLAYER_HOSTNAMES.get(apiUrl);
            if (hosts == null || !hosts.contains(host)) {
                return null;
            }

            return getHttpDispatcher(uri);
        } else {
            return null;
        }
    }

    /**
     * Parses the whole string with Uri.parse and discards the dispatcher, so it does the full
     * parse; it is true exactly when getDispatcher would return a non-null result.
     */
    public static boolean canDispatchLink(String link, String apiUrl) {
        if (link == null) {
            return false;
        }

        Uri uri = Uri.parse(link);
        Dispatcher dispatcher = getDispatcher(uri, apiUrl);

        return dispatcher != null;
    }

    private static Dispatcher getHttpDispatcher(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String path = segments.isEmpty() ? "" : segments.get(0);
        Parser parser = HTTP_PARSERS.get(path);
        if (parser == null) {
            return null;
        }

        return parser.parse(uri);
    }

    /**
     * Guava's Longs.tryParse returns null for text that is not a decimal long or that overflows,
     * so a malformed id acts like a missing one.
     */
    private static Long getLongQueryParameter(Uri uri, String parameter) {
        String longString = uri.getQueryParameter(parameter);
        return longString != null ? Longs.tryParse(longString) : null;
    }

    /**
     * Works like getLongQueryParameter but decodes the value with IdEncoder.tryDecode; a null from
     * it rejects the value.
     */
    private static Long getShortIdLongQueryParameter(Uri uri, String parameter) {
        String longString = uri.getQueryParameter(parameter);
        return longString != null ? IdEncoder.tryDecode(longString) : null;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so absent, empty or "1"
     * values count as false.
     */
    private static boolean getBooleanQueryParameter(Uri uri, String parameter) {
        String value = uri.getQueryParameter(parameter);
        return Boolean.parseBoolean(value);
    }

    /**
     * Ignores the link and returns the same prebuilt dispatcher each time, for routes that carry
     * no parameters.
     */
    private static class NoopParser implements Parser {
        private final Dispatcher dispatcher;

        private NoopParser(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public Dispatcher parse(Uri uri) {
            return dispatcher;
        }
    }

    static class OpenCollectionParser implements Parser {

        private OpenCollectionParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            // The id must be a numeric long; without one the link is rejected.
            Long collectionId = getLongQueryParameter(uri, ID_PARAM);
            if (collectionId == null) {
                return null;
            } else {
                return (navigator) -> navigator.navigateToCollection(collectionId);
            }
        }
    }

    static class OpenUserParser implements Parser {

        private OpenUserParser() {}

        /**
         * Checks follow, then ignore, then accept, so follow=true&accept=true yields FOLLOW_BACK.
         * With none set, the profile opens with a null action.
         */
        private static ProfileFragment.PostAction getPostAction(Uri uri) {
            if (getBooleanQueryParameter(uri, FOLLOW_PARAM)) {
                return ProfileFragment.PostAction.FOLLOW_BACK;
            } else if (getBooleanQueryParameter(uri, IGNORE_PARAM)) {
                return ProfileFragment.PostAction.IGNORE_REQUEST;
            } else if (getBooleanQueryParameter(uri, ACCEPT_PARAM)) {
                return ProfileFragment.PostAction.ACCEPT_REQUEST;
            } else {
                return null;
            }
        }

        @Override
        public Dispatcher parse(Uri uri) {
            ProfileFragment.PostAction postAction = getPostAction(uri);
            // A numeric id wins over username. A non-numeric id falls back to username, and the
            // link is rejected only if both are unusable.
            Long id = getLongQueryParameter(uri, ID_PARAM);
            if (id == null) {
                String username = uri.getQueryParameter(USERNAME_PARAM);
                if (username == null) {
                    return null;
                } else {
                    return (navigator) -> navigator.navigateToProfile(username, postAction);
                }
            } else {
                return (navigator) -> navigator.navigateToProfile(id, postAction);
            }
        }
    }

    static class OpenStoryParser implements Parser {

        private OpenStoryParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            // A numeric id is preferred. short_id is tried only when id is absent or not a number,
            // and both lead to the same player call.
            Long id = getLongQueryParameter(uri, ID_PARAM);
            if (id == null) {
                Long shortId = getShortIdLongQueryParameter(uri, SHORT_ID_PARAM);
                if (shortId == null) {
                    return null;
                } else {
                    return (navigator) -> navigator.navigateToPlayer(shortId);
                }
            } else {
                return (navigator) -> navigator.navigateToPlayer(id);
            }
        }
    }

    static class OpenTopicParser implements Parser {

        private OpenTopicParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            Long topicId = getLongQueryParameter(uri, ID_PARAM);
            if (topicId == null) {
                return null;
            } else {
                return (navigator) -> navigator.navigateToTopic(topicId);
            }
        }
    }

    static class OpenCommentParser implements Parser {

        private OpenCommentParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            // reply is read unconditionally but used only when comment_id is also valid; with
            // reply alone, the story's comment list opens without a target comment.
            String replyUsername = uri.getQueryParameter(REPLY_PARAM);

            // story_id is the only required value here.
            Long storyId = getLongQueryParameter(uri, STORY_ID_PARAM);
            if (storyId == null) {
                return null;
            }

            Long commentId = getLongQueryParameter(uri, COMMENT_ID_PARAM);

            // Picks one of three calls by which optional values parsed, e.g.
            // story_id=5&comment_id=9 calls navigateToStoryComments(5, 9, null).
            return (navigator) -> {
                if (commentId != null && replyUsername != null) {
                    navigator.navigateToStoryComments(storyId, commentId, replyUsername);
                } else if (commentId != null) {
                    navigator.navigateToStoryComments(storyId, commentId, null);
                } else {
                    navigator.navigateToStoryComments(storyId);
                }
            };
        }
    }

    static class SearchKeywordParser implements Parser {

        private SearchKeywordParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            // The value is the decoded query string and may be empty; only a missing parameter
            // rejects the link.
            String keyword = uri.getQueryParameter(VALUE_PARAM);
            if (keyword == null) {
                return null;
            } else {
                return (navigator) -> navigator.navigateToKeyword(keyword);
            }
        }
    }

    static class SearchHashtagParser implements Parser {

        private SearchHashtagParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            // Follows the same rule as keyword search: an empty value is passed through and a
            // missing one is rejected.
            String hashtag = uri.getQueryParameter(VALUE_PARAM);
            if (hashtag == null) {
                return null;
            } else {
                return (navigator) -> navigator.navigateToHashtag(hashtag);
            }
        }
    }

    private static class HttpOpenExploreTopicParser implements Parser {

        @Override
        public Dispatcher parse(Uri uri) {
            List<String> segments = uri.getPathSegments();
            // Only a bare /explore opens the explore screen; any longer path returns null.
            switch (segments.size()) {
                case 1:
                    return (navigator) -> navigator.navigateToExplore();
                case 2:
                    return null;
                default:
                    return null;
            }
        }
    }

    static class HttpOpenStoryParser implements Parser {

        private HttpOpenStoryParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            List<String> segments = uri.getPathSegments();
            // Accepts exactly /stories/<x>; /stories alone and deeper paths are rejected.
            if (segments.size() != 2) {
                return null;
            }

            // "top" is checked before numeric parsing, so /stories/top opens the most-viewed list.
            if (segments.get(1).equals(HTTP_TOP_STORIES_PATH)) {
                return (navigator) -> navigator.navigateToMostViewed();
            }

            // With two segments, the last one is segments.get(1); e.g. /stories/123 plays story
            // 123, while /stories/abc is rejected.
            Long id = Longs.tryParse(uri.getLastPathSegment());
            if (id == null) {
                return null;
            }

            return (navigator) -> navigator.navigateToPlayer(id);
        }
    }

    static class HttpOpenStoryShortParser implements Parser {

        private HttpOpenStoryShortParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            List<String> segments = uri.getPathSegments();
            if (segments.size() != 2) {
                return null;
            }

            // The path /s/<code> decodes the second segment to a story id; a code that fails to
            // decode rejects the link.
            Long id = IdEncoder.tryDecode(segments.get(1));
            if (id == null) {
                return null;
            }

            return (navigator) -> navigator.navigateToPlayer(id);
        }
    }

    static class HttpOpenSearchParser implements Parser {

        private HttpOpenSearchParser() {}

        @Override
        public Dispatcher parse(Uri uri) {
            List<String> segments = uri.getPathSegments();
            // Path depth selects the action: /search opens explore, /search/cats searches the
            // keyword "cats", and /search/hashtags/cats opens the hashtag "cats". Four or more
            // segments are rejected.
            switch (segments.size()) {
                case 1:
                    return (navigator) -> navigator.navigateToExplore();
                case 2:
                    String query = segments.get(1);
                    return (navigator) -> navigator.navigateToKeyword(query);
                case 3:
                    // A three-segment path whose middle segment is not "hashtags" is rejected
                    // rather than treated as a keyword search.
                    if (!segments.get(1).equals(HTTP_SEARCH_HASHTAG_PATH)) {
                        return null;
                    }

                    String hashtag = segments.get(2);
                    return (navigator) -> navigator.navigateToHashtag(hashtag);
                default:
                    return null;
            }
        }
    }
}
