/*
 * Builds relative API paths, each starting with /v1/, for paged lists and fixed lookups, and
 * returns them as strings without any network access. Paged builders take an after cursor. A null
 * cursor gives the first-page path, and any other value is appended as the after parameter, joined
 * with ?, or with & when the path already has a query. Arguments go into the path as given, with
 * no encoding.
 */
package com.zenmelio.steller.data.common;

import com.google.common.base.Joiner;

import java.util.List;

public class Feeds {
    /**
     * For example, featuredStories(null) gives /v1/stories/featured, while featuredStories("x")
     * gives /v1/stories/featured?after=x.
     */
    public static String featuredStories(String after) {
        if (after == null) {
            return "/v1/stories/featured";
        }

        return "/v1/stories/featured?after=" + after;
    }

    public static String welcomeStories(String after) {
        if (after == null) {
            return "/v1/stories/welcome";
        }

        return "/v1/stories/welcome?after=" + after;
    }

    public static String storyline(long userId, String after) {
        String url = "/v1/users/" + userId + "/storyline";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    /**
     * The hashtag already opens the query string, so the cursor joins with &; hashtag x and cursor
     * y give /v1/stories?hashtag=x&after=y.
     */
    public static String storiesByHashtag(String hashtag, String after) {
        String url = "/v1/stories?hashtag=" + hashtag;
        if (after == null) {
            return url;
        }
        return url + "&after=" + after;
    }

    /**
     * This has the same shape as storiesByHashtag. The query text is inserted unencoded, so spaces
     * or & in it reach the path as they are.
     */
    public static String storiesByKeyword(String query, String after) {
        String url = "/v1/stories?query=" + query;
        if (after == null) {
            return url;
        }
        return url + "&after=" + after;
    }

    public static String storiesByTopic(long topicId, String after) {
        String url = "/v1/topics/" + topicId + "/stories";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String storiesByCollection(long collectionId, String after) {
        String url = "/v1/collections/" + collectionId + "/stories";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String storiesByUser(long userId, String after) {
        String url = "/v1/users/" + userId + "/stories";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String storiesLikedByUser(long userId, String after) {
        String url = "/v1/users/" + userId + "/stories/liked";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String following(long userId, String after) {
        String url = "/v1/users/" + userId + "/following";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String followersByUser(long userId, String after) {
        String url = "/v1/users/" + userId + "/followers";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String followersByCollection(long collectionId, String after) {
        String url = "/v1/collections/" + collectionId + "/followers";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String likesByStory(long storyId, String after) {
        String url = "/v1/stories/" + storyId + "/likes";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    /**
     * The provider becomes a path segment, so user 5, provider p and no cursor give
     * /v1/users/5/linked_accounts/p/friends.
     */
    public static String friendsByUserAndSocial(long userId, String provider, String after) {
        String url = "/v1/users/" + userId + "/linked_accounts/" + provider + "/friends";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String topTopicAuthors(long topicId) {
        return "/v1/topics/" + topicId + "/top_authors";
    }

    /**
     * Guava Joiner separates the ids with commas, so [3, 7] gives topics=3,7 and an empty list
     * leaves nothing after topics=. A null list or a null element throws NullPointerException.
     */
    public static String onboardingUsers(List<Long> topics) {
        return "/v1/users/onboarding?topics=" + Joiner.on(",").join(topics);
    }

    public static String suggestedStories(long postId) {
        return "/v1/stories/" + postId + "/suggestions";
    }

    /**
     * The range is appended unencoded as the "top" value.
     */
    public static String top(String range) {
        return "/v1/stories?top=" + range;
    }

    public static String collectionsByStory(long storyId, String after) {
        String url = "/v1/stories/" + storyId + "/collections";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    /**
     * Unlike the paged builders, this takes no cursor and always filters by user_id; story 4 and
     * user 9 give /v1/stories/4/collections?user_id=9.
     */
    public static String collectionsByStoryAndUser(long storyId, long userId) {
        return "/v1/stories/" + storyId + "/collections?user_id=" + userId;
    }

    public static String collectionsByTopic(long topicId, String after) {
        String url = "/v1/topics/" + topicId + "/collections";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    public static String collectionsByUser(long userId, String after) {
        String url = "/v1/users/" + userId + "/collections";
        if (after == null) {
            return url;
        }
        return url + "?after=" + after;
    }

    /**
     * The methods from here to the end take no cursor and return a single fixed or id-based path.
     */
    public static String templatesByTheme(long themeId) {
        return "/v1/themes/" + themeId + "/templates";
    }

    public static String featuredStyles() {
        return "/v1/styles/featured";
    }

    public static String featuredThemes() {
        return "/v1/themes/featured";
    }

    public static String featuredTopics() {
        return "/v1/topics/featured";
    }

    public static String onboardingTopics() {
        return "/v1/topics/onboarding";
    }

}
