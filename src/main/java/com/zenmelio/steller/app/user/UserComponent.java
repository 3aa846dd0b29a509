/*
 * Dagger subcomponent that exposes, for one signed-in or anonymous user, the identity values and
 * the per-user data services it can build from UserModule and the modules that module includes.
 * Bindings marked UserScope are created once per component instance, so building a new
 * UserComponent for another user yields fresh services and databases. Session.setUser runs its
 * startupTasks before publishing it.
 */
package com.zenmelio.steller.app.user;

import androidx.annotation.Nullable;

import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.notification.NotificationService;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.style.StyleService;
import com.zenmelio.steller.data.service.template.TemplateService;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.upload.UploadService;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.data.service.user.UserService;

import dagger.Subcomponent;

import javax.inject.Named;

@UserScope
@Subcomponent(modules = {
        UserModule.class
})
public interface UserComponent {

    // UserModule derives this by comparing the user id with ANONYMOUS_USER_ID, so it is false for
    // the anonymous component.
    @Named("authenticated")
    boolean isAuthenticated();

    @Named("auth-user-id")
    long getAuthUserId();

    // Passed through unchanged from the UserModule constructor; it may be null, and callers must
    // handle that case.
    @Nullable
    @Named("access-token")
    String getAccessToken();

    UserStartupTasks startupTasks();

    ChangeBus changes();

    CollectionService collectionService();

    CommentService commentService();

    DraftService draftService();

    HashtagService hashtagService();

    NotificationService notificationService();

    StoryService storyService();

    StyleService styleService();

    TemplateService templateService();

    TopicService topicService();

    UploadService uploadService();

    UserService userService();

    InfoService infoService();

    ThemeService themeService();

    DeviceTokenService deviceTokenService();

    FeaturedUserService featuredUserService();
}
