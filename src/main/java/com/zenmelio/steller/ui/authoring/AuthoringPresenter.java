/*
 * Drives the story authoring flow: it moves between picking a theme, picking media and editing,
 * and keeps the draft and selected theme across instance-state bundles. A draft comes either from
 * the draft service, for an existing draft or story, or from a new draft filled by importing
 * picked media through the page importer. For each editable media layer it starts display media
 * generation keyed by DisplayMediaKey, keeps the latest result in a replay subject, copies it into
 * every layer sharing that key and asks the editor to refresh the page. Page and display media
 * changes emit save events that load() throttles into background saves. Publishing waits for the
 * pending display media and the cover, then hands the draft to the draft service.
 */
package com.zenmelio.steller.ui.authoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.CompositeProgressTracker;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.MediaLayer;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.draft.ThemeMissingException;
import com.zenmelio.steller.data.service.template.TemplateService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * The synchronized methods guard the display media maps and the draft's pages, since
 * updateDisplayMedia runs on whatever thread the generator emits on, before observeOn moves work
 * to the main thread.
 */
@ActivityScope
public class AuthoringPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(AuthoringPresenter.class);

    /**
     * Intent extra key under which onPublished returns the published story's id to the calling
     * activity.
     */
    public static final String STORY_ID_RESULT = "story_id";

    /**
     * Bundle keys written by onSaveInstanceState and read back by onRestoreInstanceState, so both
     * must use the same values.
     */
    private static final String STATE_KEY = "com.zenmelio.steller.authoring.state";
    private static final String DRAFT_KEY = "com.zenmelio.steller.authoring.draft";
    private static final String THEME_KEY = "com.zenmelio.steller.authoring.theme";
    private static final String NEXT_PAGE_ID_KEY = "com.zenmelio.steller.authoring.nextPageId";

    /**
     * Step of the authoring flow; load() picks the screen to show from it and onBackPressed
     * intercepts only PICKING.
     */
    private enum State {
        THEMING,
        PICKING,
        EDITING,
        PUBLISHING
    }

    /**
     * Publish progress is split between the two phases: 0.1 of the tracker for waiting on media
     * and 0.9 for the upload, so waiting fills 10% of the bar.
     */
    private static final float MEDIA_PROGRESS_RATIO = 0.1f;
    private static final float PUBLISH_PROGRESS_RATIO = 1 - MEDIA_PROGRESS_RATIO;
    /**
     * Fixed duration over which the media share of progress is simulated, since display media
     * generation reports no progress of its own.
     */
    private static final int EXPECTED_MEDIA_SECONDS = 1;

    private final ConnectivityChecker connectivityChecker;
    private final DisplayMediaGenerator displayMediaGenerator;
    private final PageImporter importer;
    private TemplateService templateService;
    private IAnalytics analytics;
    private DraftService draftService;
    private AuthoringActivity view;
    /**
     * When true, onSaveDraft opens the drafts screen after saving.
     */
    private boolean navigateToDrafts;

    /**
     * Starts at THEMING for a new story; onCreate moves to EDITING when a draft or story id is
     * given.
     */
    private State state = State.THEMING;

    /**
     * The draft, or null if one hasn't been loaded yet.
     */
    private Draft draft;

    /**
     * The id of the draft being edited,
     * or null if we weren't editing a draft.
     */
    private Long draftId;

    /**
     * The id of the story being edited,
     * or null if we weren't editing a story.
     */
    private Long storyId;

    /**
     * The currently selected theme or null if no theme has been selected yet.
     */
    private Theme theme;

    /**
     * Album of the last imported media.
     */
    private String lastAlbumId;

    /**
     * Observable that signals to save the draft.
     */
    private final PublishSubject<Void> saveDraftEvents = PublishSubject.create();

    /**
     * Receives progress values from draftService.editStory; being a PublishSubject, values sent
     * before anyone subscribes through observeLoadStoryProgress are lost.
     */
    private final PublishSubject<Integer> loadStoryProgress = PublishSubject.create();

    /**
     * Maps display media keys to media layers (which will get updated with display media once generated)
     */
    private final Map<DisplayMediaKey, Observable<Layer>> displayMedia = new ArrayMap<>();
    /**
     * Holds the generation subscription for each key of displayMedia; both maps must be updated
     * together, because cancelDisplayMediaGeneration removes from this map for every matching key
     * in displayMedia.
     */
    private final Map<DisplayMediaKey, Subscription> displayMediaSubscriptions = new ArrayMap<>();

    /**
     * Serial, so setting a new import or an empty subscription unsubscribes the import currently
     * running.
     */
    private final SerialSubscription importMediaSubscription = new SerialSubscription();
    /**
     * Cached cover generation, built lazily by generateStoryCover and cleared when page 0 is
     * replaced.
     */
    private Observable<String> cover;

    @Inject
    public AuthoringPresenter(ConnectivityChecker connectivityChecker,
                              DisplayMediaGenerator displayMediaGenerator,
                              PageImporter importer,
                              IAnalytics analytics) {
        this.connectivityChecker = connectivityChecker;
        this.displayMediaGenerator = displayMediaGenerator;
        this.importer = importer;
        this.analytics = analytics;

        register(importMediaSubscription);
    }

    /**
     * Any given id means existing content, so the flow starts in EDITING and skips theme and media
     * picking; when both ids are given, draftId wins here and in load().
     */
    public void onCreate(Long draftId, Long storyId, boolean navigateToDrafts) {
        this.draftId = draftId;
        this.storyId = storyId;
        this.navigateToDrafts = navigateToDrafts;

        if (draftId != null || storyId != null) {
            this.state = State.EDITING;
        }

        if (draftId != null) {
            analytics.storyEdit(draftId);
        } else if (storyId != null) {
            analytics.storyEdit(storyId);
        } else {
            analytics.storyCreate();
        }
    }

    public void setView(AuthoringActivity view) {
        this.view = view;
    }

    /**
     * The importer's next page id is saved so page ids assigned after a restore keep counting from
     * where they stopped, rather than repeating ids of existing pages.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_KEY, state);
        logger.info("onSaveInstanceState: state = {}", state);

        outState.putInt(NEXT_PAGE_ID_KEY, importer.getNextPageId());
        logger.info("onSaveInstanceState: nextPageId = {}", importer.getNextPageId());

        if (theme != null) {
            outState.putParcelable(THEME_KEY, theme);
            logger.info("onSaveInstanceState: theme = {}", theme.getId());
        }
        if (draft != null) {
            outState.putParcelable(DRAFT_KEY, draft);
            logger.info("onSaveInstanceState: draft = {}, page count = {}", draft, draft.getPageCount());
        }
    }

    /**
     * The theme and draft are taken from the bundle only when none is held yet, so a presenter
     * that kept its own values is not overwritten with older copies.
     */
    public void onRestoreInstanceState(Bundle savedState) {
        if (savedState == null) {
            return;
        }

        // Restore state
        State state = (State) savedState.getSerializable(STATE_KEY);
        if (state != null) {
            this.state = state;
            logger.info("onRestoreInstanceState: restored state: {}", state);
        }

        // Restore next page id
        final int nextPageId = savedState.getInt(NEXT_PAGE_ID_KEY, -1);
        // getInt defaults to -1 for a missing key, so only a stored id (0 or more) is applied.
        if (nextPageId >= 0) {
            importer.setNextPageId(nextPageId);
            logger.info("onRestoreInstanceState: restored nextPageId: {}", nextPageId);
        }

        // Restore theme
        Theme theme = savedState.getParcelable(THEME_KEY);
        if (this.theme == null && theme != null) {
            this.theme = theme;
            logger.info("onRestoreInstanceState: restored theme: {}", theme.getId());
        }

        // Restore draft
        Draft draft = savedState.getParcelable(DRAFT_KEY);
        if (this.draft == null && draft != null) {
            this.draft = draft;
            logger.info("onRestoreInstanceState: restored draft: {}, page count = {}", draft, draft.getPageCount());
        }
    }

    /**
     * load() and onImportMedia dereference these services, so they must be set before either runs.
     */
    @Override
    protected void onUserComponent(UserComponent userComponent) {
        draftService = userComponent.draftService();
        templateService = userComponent.templateService();
    }

    /**
     * Shows the screen for the current state and subscribes the throttled draft saver.
     */
    @Override
    protected void load() {
        logger.info("load: state = {}", state);
        switch (state) {
            case THEMING:
                view.showThemePicker();
                break;
            case PICKING:
                view.showMultiSelectionPicker(lastAlbumId);
                break;
            case EDITING:
                // A draft already in memory came from a restored bundle, while generation
                // subscriptions did not survive, so display media is regenerated for its pages.
                if (draft != null) {
                    // Regenerate display media
                    generateDisplayMedia(draft.getPages());
                    view.showEditor();
                    break;
                }

                // Show editor with the draft by either editing the passed in draft id or creating a
                // new draft with a story's id.
                Observable<Draft> loadDraftObservable;
                if (draftId != null) {
                    // Edit draft
                    loadDraftObservable = draftService.editDraft(draftId);
                } else {
                    // Edit story
                    view.showLoader(storyId);
                    // The loader is shown first so the progress values emitted by editStory have
                    // somewhere to appear.
                    loadDraftObservable = draftService.editStory(storyId, loadStoryProgress::onNext);
                }

                // The default templates of the draft's theme are fetched before the editor opens;
                // the map discards the template result and passes the draft on. Page ids are
                // assigned before setDraft and generation, since display media keys use page ids.
                register(loadDraftObservable.flatMap(draft -> {
                            // Populate the default templates of the draft's theme
                            return templateService.populateDefaultTemplates(draft.getTheme(), FetchStrategy.API_WITH_FALLBACK)
                                    .map(theme -> draft);
                        })
                                .doOnNext(draft -> importer.assignPageIds(draft.getPages()))
                                .doOnNext(this::setDraft)
                                .doOnNext(draft -> generateDisplayMedia(draft.getPages()))
                                .observeOn(schedulers.forMainThread())
                                .lift(pauseWhileNotResumed())
                                .subscribe(new Subscriber<Draft>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Show failure
                                        if (draftId != null) {
                                            // Edit draft
                                            logger.warn("Could not open draft={} for editing", draftId, e);
                                        } else {
                                            // Edit story
                                            logger.warn("Could not open story={} for editing", storyId, e);
                                        }

                                        // Errors are mapped in order: network failures first, then
                                        // a missing theme, then a generic message for everything
                                        // else.
                                        if (connectivityChecker.isNetworkError(e)) {
                                            // Show network failure if there is no internet
                                            view.showFatalError(R.string.network_error);
                                        } else if (e instanceof ThemeMissingException) {
                                            logger.warn("Story {} did not have a theme set", storyId);
                                            view.showFatalError(R.string.missing_theme_error);
                                        } else {
                                            // Show generic failure for anything else
                                            view.showFatalError(R.string.something_went_wrong);
                                        }
                                    }

                                    @Override
                                    public void onNext(Draft draft) {
                                        // The editor is shown only once the draft is loaded, set
                                        // and its display media generation started.
                                        view.showEditor();
                                    }
                                })
                );
                break;
        }

        // sample emits at most the latest save event per one-second window, so ten page updates
        // within a second produce a single save. Save errors are logged and swallowed so the
        // stream keeps running for later saves; save events sent before this subscription exists
        // are not seen.
        register(saveDraftEvents.sample(1, TimeUnit.SECONDS)
                .flatMap(anything -> {
                    if (draft != null) {
                        return draftService.save(draft)
                                .onErrorResumeNext(e -> {
                                    logger.warn("Could not save draft", e);
                                    return Observable.empty();
                                });
                    }
                    return Observable.empty();
                })
                .subscribe(BackgroundObserver.get()));
    }

    /**
     * Generation subscriptions live in their own map, so they are unsubscribed here after the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        logger.info("onDestroy()");
        super.onDestroy();

        for (Subscription s : displayMediaSubscriptions.values()) {
            s.unsubscribe();
        }
    }

    /**
     * Replaces the draft page at the page's position and reconciles display media between the old
     * and new layers; requires a loaded draft and a position inside its page list. Keys for both
     * the old and new layers are built from the new page.
     */
    public synchronized void updatePage(Page page) {
        Page previousPage = draft.getPages().get(page.getPagePosition());

        // Map of display media keys to layers
        Map<DisplayMediaKey, Layer> previousLayers = new ArrayMap<>();

        // Keeps one layer per key from the old page, enough to serve as the source of display
        // media to copy.
        for (Layer layer : Layers.find(previousPage.getLayers(), Layers.editableMedia())) {
            DisplayMediaKey key = DisplayMediaKey.from(page, layer);
            previousLayers.put(key, layer);
        }

        // A multimap because several new layers may share one key, and each of them needs the
        // display media.
        Multimap<DisplayMediaKey, Layer> newLayers = HashMultimap.create();

        for (Layer layer : Layers.find(page.getLayers(), Layers.editableMedia())) {
            DisplayMediaKey key = DisplayMediaKey.from(page, layer);
            newLayers.put(key, layer);
        }

        // Remove deleted display media
        Set<DisplayMediaKey> deleted = Sets.difference(previousLayers.keySet(), newLayers.keySet());
        for (DisplayMediaKey key : deleted) {
            Subscription subscription = displayMediaSubscriptions.remove(key);
            if (subscription != null) {
                subscription.unsubscribe();
            }
            displayMedia.remove(key);
        }

        // Add new display media
        Set<DisplayMediaKey> added = Sets.difference(newLayers.keySet(), previousLayers.keySet());
        for (DisplayMediaKey key : added) {
            Collection<Layer> layers = newLayers.get(key);

            for (Layer layer : layers) {
                if (layer instanceof Picture) {
                    Picture picture = (Picture) layer;
                    picture.getDisplay().replaceImageSrc(null);
                } else if (layer instanceof Video) {
                    Video video = (Video) layer;
                    video.getDisplay().replaceImageSrc(null);
                    video.getDisplay().replaceVideoSrc(null);
                }
            }

            if (!layers.isEmpty()) {
                // Only need one layer since the layers should all be backed by the same media.
                Layer layer = layers.iterator().next();

                // Replays the single generated layer to late subscribers such as publish and
                // displayMediaLoaded.
                ReplaySubject<Layer> subject = ReplaySubject.createWithSize(1);
                Subscription subscription = displayMediaGenerator.generate(draft, layer)
                        .doOnNext(displayLayer -> updateDisplayMedia(key, displayLayer))
                        .observeOn(schedulers.forMainThread())
                        .doOnCompleted(() -> onDisplayMediaChanged(page))
                        .subscribe(subject);
                displayMedia.put(key, subject);
                displayMediaSubscriptions.put(key, subscription);
            }
        }

        // Copy display media for keys present on both the previous and the new page
        Set<DisplayMediaKey> intersection = Sets.intersection(newLayers.keySet(), previousLayers.keySet());
        for (DisplayMediaKey key : intersection) {
            Layer otherLayer = previousLayers.get(key);
            Collection<Layer> layers = newLayers.get(key);
            for (Layer layer : layers) {
                copyDisplayMedia(otherLayer, layer);
            }
        }

        draft.getPages().set(page.getPagePosition(), page);
        // Page 0 supplies the cover, so replacing it invalidates the cached cover.
        if (page.getPagePosition() == 0) {
            // May be a new cover, reset cached cover observable.
            cover = null;
        }

        // Save the draft
        scheduleSaveDraft();
    }

    public Draft getDraft() {
        return draft;
    }

    public PageImporter getImporter() {
        return importer;
    }

    /**
     * Requires a non-empty list, since the last entry's album is read. Each call creates a new
     * draft from the selected theme's default templates, imports the entries into it and starts
     * display media generation.
     */
    public void onImportMedia(List<MediaEntry> entries) {
        // Show media importing progress
        view.showMediaImportProgress(true);

        // Save album id of last imported media
        lastAlbumId = entries.get(entries.size() - 1).getAlbumId();

        // Begin importing the page, and hide the picker when complete
        importMediaSubscription.set(templateService.populateDefaultTemplates(theme, FetchStrategy.API_WITH_FALLBACK)
                .flatMap(draftService::create)
                .doOnNext(this::setDraft)
                .flatMap(draft -> importMedia(draft, entries))
                    .doOnNext(draft -> generateDisplayMedia(draft.getPages()))
                .observeOn(schedulers.forMainThread())
                .doOnUnsubscribe(() -> view.showMediaImportProgress(false))
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Draft>() {
                    @Override
                    public void onCompleted() {
                        // No-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Could not import media", e);

                        if (connectivityChecker.isNetworkError(e)) {
                            view.showFailedMediaImport(R.string.media_picker_no_network);
                        } else {
                            view.showFailedMediaImport(R.string.media_picker_failed_import);
                        }
                    }

                    @Override
                    public void onNext(Draft draft) {
                        view.hidePicker();

                        // The editor is shown only when coming from the picker; in any case the
                        // flow is now EDITING.
                        if (state == State.PICKING) {
                            view.showEditor();
                        }
                        state = State.EDITING;
                    }
                }));
    }

    public void onFailedMediaOkClicked() {
        view.showMediaImportProgress(false);
    }

    public void onPagesAdded(List<Page> pages) {
        generateDisplayMedia(pages);
    }

    public void onPageDeleted(int pageId) {
        cancelDisplayMediaGeneration(pageId);
    }

    /**
     * Records the theme used by onImportMedia and moves on to media picking, reopening the last
     * album used.
     */
    public void onSelectedTheme(Theme theme) {
        logger.info("onSelectedTheme: theme_id = {}", theme.getId());

        this.theme = theme;

        view.hideThemePicker();

        state = State.PICKING;
        view.showMultiSelectionPicker(lastAlbumId);
    }

    public void onPublish() {
        logger.info("onPublish()");
        view.showPublisher();
    }

    /**
     * Returns the story id to the caller and finishes; a draft with no story id was a new story,
     * so home is opened as well. Requires a loaded draft.
     */
    public void onPublished(Story story) {
        Intent result = new Intent()
                .putExtra(STORY_ID_RESULT, story.getId());
        view.setResult(Activity.RESULT_OK, result);
        view.finish();

        if (draft.getStoryId() == null) {
            activityNavigator.navigateToHome();
        }
    }

    /**
     * Generates the cover for the story draft.
     * The result is cached until the first page changes.
     */
    public synchronized Observable<String> generateStoryCover() {
        // cacheWithInitialCapacity runs the generation once and replays its result to every later
        // caller, such as publish and onSaveDraft.
        if (cover == null) {
            cover = displayMediaGenerator
                    .generateCover(draft)
                    .cacheWithInitialCapacity(1);
        }
        return cover;
    }

    /**
     * Nothing runs until the returned observable is subscribed. It waits for the display media in
     * the map at call time to finish, then for the cover; last() passes on only the final item,
     * and the cover supplies one even when no display media is pending. Media waiting advances the
     * first 10% of progress over a fixed second, and publishing reports the remaining 90%.
     */
    public Observable<Story> publish(ProgressListener listener, DraftService.Listener backgroundListener) {
        CompositeProgressTracker tracker = new CompositeProgressTracker(listener);

        List<Observable<Layer>> observables = new ArrayList<>(displayMedia.size());
        for (Map.Entry<DisplayMediaKey, Observable<Layer>> entry : displayMedia.entrySet()) {
            observables.add(entry.getValue()
                    .doOnSubscribe(() -> logger.info("Waiting for display media key = {}", entry.getKey()))
                    .doOnNext(l -> logger.info("Finished display media key = {}", entry.getKey())));
        }
        Observable<String> cover = generateStoryCover()
                .doOnSubscribe(() -> logger.info("Waiting for cover"))
                .doOnNext(c -> logger.info("Finished cover"));
        return Observable.<Object>merge(observables)
                .concatWith(cover)
                .last()
                // The media progress is fake, use a fixed expected time
                .lift(Observables.withExpectedProgress(tracker.track(MEDIA_PROGRESS_RATIO),
                        EXPECTED_MEDIA_SECONDS, TimeUnit.SECONDS))
                .flatMap(n -> draftService.publish(draft, tracker.track(PUBLISH_PROGRESS_RATIO), backgroundListener));
    }

    /**
     * Cancelling the picker returns to theme choice rather than closing authoring.
     */
    public void onCancelMediaImport() {
        state = State.THEMING;
        view.hidePicker();
        view.showThemePicker();
    }

    /**
     * Returns true when the press was consumed; in PICKING it only cancels a running import, other
     * states leave the press to the activity.
     */
    public boolean onBackPressed() {
        switch (state) {
            case PICKING:
                // Unsubscribe from importing media
                importMediaSubscription.set(Subscriptions.empty());
                return true;
            default:
                return false;
        }
    }

    /**
     * Deletion runs in the background and the activity finishes without waiting for it.
     */
    public void onDiscardDraft() {
        logger.info("onDiscardDraft()");

        // Delete the draft, if one was created
        if (draft != null) {
            draftService.delete(draft.getId()).subscribe(BackgroundObserver.get());
        }

        view.finish();
    }

    /**
     * The editor is disabled so no edits are made while saving; the cover is generated first, and
     * its URL is ignored before the persistent save.
     */
    public void onSaveDraft() {
        logger.info("onSaveDraft()");

        // Disable the editor
        view.getEditor().setEnabled(false);

        register(generateStoryCover()
            .flatMap(coverUrl -> draftService.saveAsPersistent(draft))
            .observeOn(schedulers.forMainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(new Subscriber<Draft>() {
                @Override
                public void onCompleted() {
                    if (navigateToDrafts) {
                        activityNavigator.navigateToDrafts();
                    }
                    view.setResult(100);
                    view.finish();
                }

                @Override
                public void onError(Throwable e) {
                    logger.info("Could not save draft", e);
                    view.showGenericError();
                }

                @Override
                public void onNext(Draft draft) {
                    // No op
                }
            })
        );
    }

    /**
     * Buffers progress values so a slow subscriber still receives each one.
     */
    public Observable<Integer> observeLoadStoryProgress() {
        return loadStoryProgress.onBackpressureBuffer();
    }

    /**
     * Replaces the draft used by saves, page updates, generation and publishing.
     */
    final void setDraft(Draft draft) {
        logger.info("setDraft: page count = {}, id = {}, type = {}",
                draft.getPages().size(),
                draft.getId(),
                draft.getType());
        this.draft = draft;
    }

    /**
     * Import media entries and assign them to the given draft.
     *
     * @param draft Draft to import media into
     * @param entries Media entries to import
     * @return Observable that emits the draft, assigned with the imported media
     */
    private Observable<Draft> importMedia(Draft draft, List<MediaEntry> entries) {
        // Import pages in sequence
        List<Observable<Page>> pages = new ArrayList<>(entries.size());
        for (MediaEntry entry : entries) {
            // The flag is true only for the first entry, and only when the draft has no pages yet;
            // three entries into an empty draft give true, false, false.
            pages.add(importer.importPage(draft, entry, pages.isEmpty() && draft.getPageCount() == 0));
        }
        // concat subscribes to the page imports one after another, so pages import in entry order;
        // the collected list then replaces the draft's pages.
        return Observable.concat(Observable.from(pages))
                // Collect pages
                .toList()
                .compose(Observables.time(time -> logger.info("Imported {} pages in {}ms", pages.size(), time)))
                // Set draft pages
                .map(importedPages -> {
                    draft.setPages(importedPages);
                    return draft;
                });
    }

    /**
     * Emits the last generated layer once every generation in the map at call time has finished,
     * or null when there are none.
     */
    public Observable<Layer> displayMediaLoaded() {
        return Observable.merge(displayMedia.values())
                .compose(Observables.lastOrDefault(null));
    }

    /**
     * Cancel display media generation for a given page id.
     */
    private synchronized void cancelDisplayMediaGeneration(int pageId) {
        // Removing through the iterator avoids modifying the map while iterating; each matching
        // key is also removed from the subscription map.
        Iterator<DisplayMediaKey> iterator = displayMedia.keySet().iterator();
        while (iterator.hasNext()) {
            DisplayMediaKey key = iterator.next();
            if (key.getPageId() == pageId) {
                displayMediaSubscriptions.remove(key).unsubscribe();
                iterator.remove();
            }
        }
    }

    /**
     * Starts generation for every editable media layer that has no display source and no
     * generation already in progress, then schedules one save.
     */
    private synchronized void generateDisplayMedia(List<Page> pages) {
        for (Page page : pages) {
            Layers.iterate(page.getLayers(), Layers.editableMedia(), layer -> {
                // Skip layers that already have display media
                MediaLayer mediaLayer = (MediaLayer) layer;
                if (mediaLayer.getDisplay() != null && mediaLayer.getDisplay().hasSrc()) {
                    return;
                }

                // A key already in the map is either generating or holds a finished result, so it
                // is not started twice.
                DisplayMediaKey key = DisplayMediaKey.from(page, layer);
                if (displayMedia.containsKey(key)) {
                    // Already being generated
                    return;
                }

                ReplaySubject<Layer> subject = ReplaySubject.createWithSize(1);
                Subscription subscription = displayMediaGenerator.generate(draft, layer)
                        .doOnNext(displayLayer -> updateDisplayMedia(key, displayLayer))
                        .observeOn(schedulers.forMainThread())
                        .doOnCompleted(() -> onDisplayMediaChanged(page))
                        .subscribe(subject);
                displayMedia.put(key, subject);
                displayMediaSubscriptions.put(key, subscription);
            });
        }

        // Save the draft
        scheduleSaveDraft();
    }

    /**
     * Pages are looked up by id, not position, so a page moved while its media generated still
     * receives it; a page deleted meanwhile is ignored.
     */
    private synchronized void updateDisplayMedia(DisplayMediaKey key, Layer updated) {
        Page page = draft.getPageById(key.getPageId());
        if (page == null) {
            // The page no longer exists
            return;
        }

        Multimap<DisplayMediaKey, Layer> layers = HashMultimap.create();
        for (Layer layer : Layers.find(page.getLayers(), Layers.editableMedia())) {
            DisplayMediaKey copyKey = DisplayMediaKey.from(page, layer);
            layers.put(copyKey, layer);
        }

        // Every layer on the page that shares the key gets the generated display media.
        for (Layer layer : layers.get(key)) {
                copyDisplayMedia(updated, layer);
        }

        scheduleSaveDraft();
    }

    /**
     * Runs on the main thread after generation completes; does nothing until the editor exists and
     * is bound.
     */
    private void onDisplayMediaChanged(Page page) {
        // Make sure the editor is created
        EditorFragment editor = view.getEditor();
        if (editor == null || !editor.isBound()) {
            return;
        }

        editor.onDisplayMediaChanged(page);
    }

    private void scheduleSaveDraft() {
        saveDraftEvents.onNext(null);
    }

    public String getLastAlbumId() {
        return lastAlbumId;
    }

    public void setLastAlbumId(String lastAlbumId) {
        this.lastAlbumId = lastAlbumId;
    }

    /**
     * The source layer is cloned so the target gets its own display object rather than sharing
     * one; a mismatched target type throws IllegalStateException, and layers that are neither
     * pictures nor videos are left alone.
     */
    private static void copyDisplayMedia(Layer fromLayer, Layer toLayer) {
        if (fromLayer instanceof Picture) {
            Preconditions.checkState(toLayer instanceof Picture);
            Picture toPicture = (Picture) toLayer;
            Picture fromPicture = (Picture) fromLayer;
            toPicture.setDisplay(ModelCloner.INSTANCE.clone(fromPicture).getDisplay());
        } else if (fromLayer instanceof Video) {
            Preconditions.checkState(toLayer instanceof Video);
            Video fromVideo = (Video) fromLayer;
            Video toVideo = (Video) toLayer;
            toVideo.setDisplay(ModelCloner.INSTANCE.clone(fromVideo).getDisplay());
        }
    }
}
