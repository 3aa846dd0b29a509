package com.zenmelio.common.data.api.error;

/**
 * Defines the set of possible API error codes.
 */
public enum ErrorCode {

    /**
     * The API returned an error code that is unknown to this version of
     * the client.
     */
    UNKNOWN,

    BAD_REQUEST,

    FORBIDDEN,

    METHOD_NOT_ALLOWED,

    NOT_ACCEPTABLE,

    UNAUTHORIZED,

    NOT_FOUND,

    UNSUPPORTED_MEDIA_TYPE,

    ACTION_FAILED,

    ACCOUNT_TYPE_NOT_FOUND,

    COLLECTION_NOT_FOUND,

    COLLECTION_NAME_NOT_FOUND,

    COMMENT_NOT_FOUND,

    CONTENT_TOO_LONG,

    DUPLICATE_NAME,

    EMAIL_TAKEN,

    FONT_NOT_FOUND,

    INVALID_ENTITY,

    INVALID_CONTENT_TYPE,

    INVALID_LINKED_ACCOUNT,

    INVALID_PARAM,

    INVALID_PASSWORD,

    INVALID_STATE,

    INVALID_TOKEN,

    INVALID_URL,

    LIMIT_EXCEEDED,

    LINKED_ACCOUNT_ALREADY_EXISTS,

    LINKED_ACCOUNT_REQUIRED,

    LINKED_ACCOUNT_TAKEN,

    MEDIA_ERROR,

    MISSING_PERMISSION,

    RESERVED_NAME,

    STORY_NOT_FOUND,

    TEMPLATE_NOT_FOUND,

    THEME_NOT_FOUND,

    TOPIC_NOT_FOUND,

    USER_BLOCKED,

    USER_NOT_FOUND,

    USER_ALREADY_EXISTS,

    USER_GROUP_NOT_FOUND,

    USER_PRIVATE_UNAUTHORIZED,

    USER_PRIVATE_FORBIDDEN,

    USERNAME_NOT_FOUND,

    USERNAME_TAKEN,

    UNPARSEABLE_RESOURCE,

    UPDATE_CONFLICT,

    INTERNAL_ERROR,

    /**
     * This semicolon ends the constant list. New codes go above it.
     */
    ;

    /**
     * Creates an error enum from the API error code.
     *
     * @param code An error code
     * @return A local error
     */
    public static ErrorCode fromApi(String code) {
        // A null code maps to UNKNOWN, because valueOf throws NullPointerException on null.
        if (code == null) {
            return UNKNOWN;
        }
        // Matching is by exact, case-sensitive constant name, so "not_found" yields UNKNOWN.
        // Constants must keep the API's spelling for codes to be recognised.
        try {
            return ErrorCode.valueOf(code);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }

}
