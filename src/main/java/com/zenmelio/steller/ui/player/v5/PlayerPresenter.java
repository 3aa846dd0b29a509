/*
 * Loads one story by id for the player fragment, shows it with its suggested stories and
 * soundtrack, and handles the like, likes-list, comments, collections and share actions. setView
 * and onCreate supply the view and story id, and onUserComponent supplies the story service and
 * sign-in state that load and the like handlers use. Story and suggestion results come back on the
 * main thread and are held while the screen is not resumed. Likes update the screen at once and
 * are rolled back if the request fails. A like tapped while signed out opens sign-in, and a
 * matching result makes the next story load apply the like.
 */
package com.zenmelio.steller.ui.player.v5;

import android.content.Intent;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.audio.AudioService;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.story.PagesMissingException;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class PlayerPresenter extends UserScopedPresenter {
  /**
   * Serves as both the request code for sign-in and the result code onActivityResult expects back.
   */
  private static final int POST_SIGN_IN_LIKE = 100;

  private static final Logger logger = LoggerFactory.getLogger(PlayerPresenter.class);

  /**
   * Setting a serial subscription unsubscribes its previous one, so a reload or a new suggestion
   * fetch replaces the one still in flight instead of running beside it.
   */
  private final SerialSubscription storySubscription = new SerialSubscription();
  private final SerialSubscription suggestedSubscription = new SerialSubscription();

  private final AudioService audioService;
  private final FollowButtonPresenter followButtonPresenter;
  private final ServiceContext services;
  private final ConnectivityChecker connectivityChecker;
  private final IAnalytics analytics;

  private long storyId;
  private Story story;
  private StoryService storyService;
  private PlayerFragment view;

  private boolean authenticated = false;
  private boolean postSignInLike = false;

  @Inject
  public PlayerPresenter(
      FontService fontService,
      RequestManager requestManager,
      VideoService videoService,
      AudioService audioService,
      FollowButtonPresenter followButtonPresenter,
      ConnectivityChecker connectivityChecker,
      IAnalytics analytics) {
    this.audioService = audioService;
    this.followButtonPresenter = followButtonPresenter;
    this.services = new ServiceContext(fontService, requestManager, videoService);
    this.connectivityChecker = connectivityChecker;
    this.analytics = analytics;

    register(storySubscription);
    register(suggestedSubscription);

    addDelegate(followButtonPresenter);
  }

  public void onCreate(long storyId) {
    this.storyId = storyId;
  }

  @Override
  protected void onUserComponent(UserComponent userComponent) {
    storyService = userComponent.storyService();
    authenticated = userComponent.isAuthenticated();
  }

  @Override
  public void onResume() {
    super.onResume();

    // story is null until the first load succeeds. After that, resuming redraws the view from the
    // cached story without fetching again.
    if (story != null) {
      view.setBackground(story);
      view.showStoryMetadata(story);
      view.setLikeButtonStyle(authenticated);
    }
  }

  @Override
  protected void load() {
    storySubscription.set(storyService.get(storyId, FetchStrategy.API_WITH_FALLBACK)
        .flatMap(s -> {
          // A story without elements cannot be shown, so it is turned into an error and goes to
          // onErrorLog like any other load failure.
          if (s.getElements() == null) {
            return Observable.error(new IOException("Missing full story projection for: " + storyId));
          } else {
            return Observable.just(s);
          }
        })
        .observeOn(schedulers.forMainThread())
        .lift(pauseWhileNotResumed())
        .subscribe(this::onStoryLoad, this::onErrorLog));
  }

  /**
   * Every error ends in a fatal dialog, and only the message differs. This also handles failed
   * suggestion loads, so a suggestion failure shows the same fatal dialog.
   */
  final void onErrorLog(Throwable e) {
    logger.warn("Error loading story", e);
    if (connectivityChecker.isNetworkError(e)) {
      view.showFatalErrorDialog(R.string.network_error);
    } else if (e instanceof PagesMissingException) {
      logger.warn("Support for v5 stories does not yet exist.");
      view.showFatalErrorDialog(R.string.unable_to_open_story);
    } else {
      view.showFatalErrorDialog(R.string.unable_to_open_story);
    }
  }

  final void onStoryLoad(Story s) {
    analytics.storyView(s.getId(), s.getShareUrl(), "Story Feed");

    // The story is stored before anything else so that click handlers and updateLiked see it. The
    // suggestion fetch starts only once the story is known.
    story = s;
    view.setLikeButtonStyle(authenticated);
    view.showStory(services, s);
    suggestedSubscription.set(
        storyService.suggested(s.getId(), FetchStrategy.API_WITH_FALLBACK)
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(this::onSuggestedLoad, this::onErrorLog));

    if (s.getSoundtrackSrc() != null) {
      // The soundtrack stream is turned into a file descriptor and handed to the view on the main
      // thread. flatMap then maps it to an empty stream, so the subscriber sees only completion or
      // an error, and the view is told about the error.
      register(audioService.getAudio(s.getSoundtrackSrc(), stream ->
              Videos.getFd(stream).observeOn(AndroidSchedulers.mainThread())
                      .doOnNext(view::playSoundtrack)
                      .flatMap(f -> Observable.empty()))
              .doOnError(view::onAudioLoadError)
              .subscribe(BackgroundObserver.get()));
    }

    // The like deferred by sign-in is applied on this load. It is skipped if the story is already
    // liked, to avoid counting twice, and the flag is cleared either way so it fires at most once.
    if (postSignInLike) {
      // No need to like if already liked
      if (!s.isLiked()) {
        like();
      }
      postSignInLike = false;
    }
  }

  final void onSuggestedLoad(CursorableList<Story> list) {
    view.show(list.getData());
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The like is only queued when both the request code and the result code equal the sign-in
    // code. The follow button presenter receives every result regardless.
    if (requestCode == POST_SIGN_IN_LIKE && resultCode == POST_SIGN_IN_LIKE) {
      postSignInLike = true;
    }
    followButtonPresenter.onActivityResult(requestCode, resultCode, data);
  }

  public void setView(PlayerFragment view) {
    this.view = view;
  }

  public void onFollowClick(FollowButton view) {
    followButtonPresenter.onClick(view);
  }

  public void onLikeClick() {
    // When signed out, the tap only starts sign-in. When signed in, it is ignored until the story
    // has loaded, and after that it toggles the like.
    if (authenticated) {
      if (story == null) {
        return;
      }
      if (!story.isLiked()) {
        like();
      } else {
        unlike();
      }
    } else {
      activityNavigator.navigateToSignIn(POST_SIGN_IN_LIKE);
    }
  }

  public void onLikeCountClick() {
    if (story != null) {
      navigator().navigateToStoryLikes(story.getId());
    }
  }

  public void onCommentsClick() {
    if (story != null) {
      navigator().navigateToStoryComments(story.getId());
    }
  }

  public void onCollectionsClick() {
    if (story != null) {
      activityNavigator.navigateToStoryRepublish(story.getId());
    }
  }

  public void onCollectionsCountClick() {
    if (story != null) {
      navigator().navigateToStoryCollections(story.getId());
    }
  }

  public void onShareClick() {
    if (story != null) {
      view.showSharing(story.getId());
    }
  }

  private void like() {
    // Optimistic: the count changes on screen first, for example 4 to 5. If the request fails,
    // updateLiked(false) brings it back to 4 and an error is shown.
    updateLiked(true);
    register(storyService.like(storyId)
        .observeOn(schedulers.forMainThread())
        .lift(pauseWhileNotResumed())
        .subscribe(aVoid -> analytics.storyLike(storyId),
            e -> {
              logger.warn("Error liking", e);
              if (connectivityChecker.isNetworkError(e)) {
                view.showError(R.string.network_error);
              } else {
                view.showGenericError();
              }
              updateLiked(false);
            }));
  }

  private void unlike() {
    // Mirrors like: the count drops at once, for example 5 to 4, and is restored to 5 if the
    // request fails.
    updateLiked(false);
    register(storyService.unlike(storyId)
        .observeOn(schedulers.forMainThread())
        .lift(pauseWhileNotResumed())
        .subscribe(aVoid -> analytics.storyUnlike(storyId),
            e -> {
              logger.warn("Error unliking", e);
              if (connectivityChecker.isNetworkError(e)) {
                view.showError(R.string.network_error);
              } else {
                view.showGenericError();
              }
              updateLiked(true);
            }));
  }

  /**
   * Needs a loaded story; callers reach it only after onLikeClick's null check or from
   * onStoryLoad. Each call moves the count by exactly one, so a change followed by its rollback
   * leaves the count unchanged.
   */
  private void updateLiked(boolean newLiked) {
    story.setLiked(newLiked);
    if (newLiked) {
      story.setLikeCount(story.getLikeCount() + 1L);
    } else {
      story.setLikeCount(story.getLikeCount() - 1L);
    }
    view.showStoryMetadata(story);
  }
}
