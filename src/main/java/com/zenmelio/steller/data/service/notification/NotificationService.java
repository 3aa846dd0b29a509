/*
 * Loads the signed-in user's notifications through a document cache and maps them to domain
 * models. It then drops any notification whose panes or body links cannot be dispatched, saves the
 * embedded users locally, and reports the first remaining notification as last read. The one
 * public method builds a single Observable chain. The isValid overloads and extractEntities run
 * inside its last map step, and the save and last-read side effects there are subscribed
 * separately, so the returned list does not wait for them. The API endpoint is read from
 * preferences once, at construction, so an existing instance checks links against that value only.
 */
package com.zenmelio.steller.data.service.notification;

import static com.zenmelio.steller.data.common.Constants.ANONYMOUS_USER_ID;

import android.util.ArrayMap;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Iterables;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.notification.LastReadEventDto;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.api.notification.NotificationDto;
import com.zenmelio.steller.data.common.model.NotificationPaneType;
import com.zenmelio.steller.data.common.model.ResponseList;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.authentication.AuthRequiredException;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.document.DocumentCache;
import com.zenmelio.steller.ui.common.DeepLinkDispatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class NotificationService {

    /**
     * Generic type token passed to the document cache with the "notifications" key, so it can
     * handle a List of NotificationDto despite type erasure.
     */
    private static final TypeReference<List<NotificationDto>> NOTIFICATIONS_TYPE = new TypeReference<List<NotificationDto>>(){};

    private final NotificationApiService api;
    private final UserRepository userRepository;
    private final DocumentCache documentCache;
    private final String apiEndpoint;
    private final long authUserId;

    @Inject
    public NotificationService(NotificationApiService api,
                               UserRepository userRepository,
                               DocumentCache documentCache,
                               Preferences preferences,
                               @Named("auth-user-id") long authUserId) {
        this.api = api;
        this.userRepository = userRepository;
        this.documentCache = documentCache;
        this.apiEndpoint = preferences.getApiEndpoint();
        this.authUserId = authUserId;
    }

    public Observable<CursorableList<Notification>> notifications(FetchStrategy fetchStrategy) {
        // An anonymous session fails at once with AuthRequiredException, and neither the API nor
        // the cache is touched.
        if (authUserId == ANONYMOUS_USER_ID) {
            return Observable.error(new AuthRequiredException());
        }

        return api.notificationsForUser(authUserId)
                .map(ResponseList::getData)
                .compose(documentCache.process(NOTIFICATIONS_TYPE, "notifications", fetchStrategy))
                .map(CursorableList::new)
                .map(ModelMapper.INSTANCE::fromNotifications)
                .map(notificationList -> {
                    final List<Notification> data = notificationList.getData();

                    // Remove invalid notifications, e.g. those with links that we cannot currently handle
                    Iterables.removeIf(data, notification -> !isValid(notification));

                    // The map is keyed by user id, so a user who appears in several panes is saved
                    // once, and the last occurrence wins.
                    final Map<Long, User> entities = new ArrayMap<>();
                    for (Notification notification : data) {
                        extractEntities(notification.getLeft(), entities);
                        extractEntities(notification.getRight(), entities);
                    }

                    // The save runs as its own subscription. The list is returned without waiting
                    // for it, and a failed save does not fail this Observable.
                    userRepository.save(entities.values()).subscribe(BackgroundObserver.get());

                    // Only the first notification left after filtering is marked as last read. An
                    // empty list sends no update.
                    if (!data.isEmpty()) {
                        final Notification notification = data.get(0);
                        final LastReadEventDto lastReadEvent = new LastReadEventDto();
                        lastReadEvent.setKey(notification.getKey());
                        lastReadEvent.setTimestamp(notification.getTimestamp());
                        api.updateLastReadNotification(authUserId, lastReadEvent).subscribe(BackgroundObserver.get());
                    }

                    // The filtered data is wrapped in a fresh CursorableList before it is emitted.
                    return new CursorableList<>(data);
                });
    }

    /**
     * Adds the pane's data to the map only when it is a User. A null pane, or data of any other
     * type, adds nothing.
     */
    private void extractEntities(NotificationPane pane, Map<Long, User> entities) {
        if (pane == null) {
            return;
        }

        if (pane.getData() instanceof User) {
            final User user = (User) pane.getData();
            entities.put(user.getId(), user);
        }
    }

    /**
     * A body fails only if one of its entity URLs has a canonical URL that the deep-link
     * dispatcher cannot handle for the stored endpoint. A missing body, entities object or URL
     * list counts as valid.
     */
    private boolean isValid(NotificationBody body) {
        if (body != null && body.getEntities() != null && body.getEntities().getUrls() != null) {
            for (Entities.Url url : body.getEntities().getUrls()) {
                if (!DeepLinkDispatcher.canDispatchLink(url.getCanonicalUrl(), apiEndpoint)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A notification is kept only if both panes and the body pass. Because of &&, checking stops
     * at the first failure.
     */
    private boolean isValid(Notification notification) {
        return isValid(notification.getLeft())
                && isValid(notification.getRight())
                && isValid(notification.getBody());
    }

    /**
     * An absent pane is allowed. A present pane must have a type, an ICON pane must hold a named
     * icon, and any link must be dispatchable.
     */
    private boolean isValid(NotificationPane pane) {
        if (pane == null) {
            return true;
        }

        if (pane.getType() == null) {
            return false;
        }

        if (pane.getType() == NotificationPaneType.ICON) {
            // An ICON pane is expected to carry a NotificationIcon as its data. Other data would
            // throw ClassCastException here, and null data would throw NullPointerException on
            // getName.
            final NotificationIcon icon = (NotificationIcon) pane.getData();
            if(icon.getName() == null) {
                return false;
            }
        }

        final String link = pane.getLink();
        // A null link is allowed. Only a present link is checked against the endpoint.
        if (link != null) {
            if (!DeepLinkDispatcher.canDispatchLink(link, apiEndpoint)) {
                return false;
            }
        }

        return true;
    }
}
