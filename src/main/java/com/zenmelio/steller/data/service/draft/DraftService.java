/*
 * Manages story drafts on the device: creating and reopening ephemeral working copies, turning a
 * server story into a local draft with downloaded media, folding an ephemeral copy back into its
 * persistent parent, and publishing a draft as a story. Draft rows live in the draft repository,
 * and their media files sit in a per-user, per-draft directory under the app's files dir;
 * updateDraftPath and delete keep that directory in step with the row. Public operations return
 * RxJava Observables that chain repository, theme, API, HTTP download and upload calls. Editing a
 * persistent draft yields a child copy whose parentId points at the original, and saveAsPersistent
 * later merges that child into the parent's row and directory.
 */
package com.zenmelio.steller.data.service.draft;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.zenmelio.common.data.api.error.InvalidMediaException;
import com.zenmelio.common.data.api.error.StoryNotFoundException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.OperatorDoOnIncompleteUnsubscribe;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.CompositeProgressTracker;
import com.zenmelio.common.utils.Files;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.api.story.CompactStoryDto;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.api.story.StoryDto;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.draft.DraftProjections;
import com.zenmelio.steller.data.db.draft.DraftRepository;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.upload.UploadService;
import com.zenmelio.steller.data.service.upload.field.DraftCoverField;
import com.zenmelio.steller.data.service.upload.field.ImageField;
import com.zenmelio.steller.data.service.upload.field.MediaField;
import com.zenmelio.steller.data.service.upload.field.VideoField;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds one user's id, so every directory it creates or deletes is under that user's branch of the
 * files dir.
 */
@UserScope
public class DraftService {

    private static final Logger logger = LoggerFactory.getLogger(DraftService.class);
    /**
     * Upper bound on media files fetched in parallel by downloadMedia through Observable.merge.
     */
    private static final int MAX_CONCURRENT_DOWNLOADS = 4;
    /**
     * Time span over which the post-upload steps of publish report their share of progress.
     */
    private static final int ESTIMATED_PUBLISH_SECONDS = 2;
    /**
     * The two publish ratios add up to 1: upload attempts report into 0.9 of the overall progress
     * and the final save-and-notify phase into the remaining 0.1.
     */
    private static final float UPLOAD_PROGRESS_RATIO = 0.9f;
    private static final float PUBLISH_PROGRESS_RATIO = 0.1f;

    private final Context context;
    private final ChangeBus changeBus;
    private final DraftRepository draftRepository;
    private final RxHttp httpClient;
    private final StoryApiService storyApi;
    private final StoryRepository storyRepository;
    private final ThemeService themeService;
    private final UploadService uploadService;
    /**
     * Injected authenticated user id; part of every draft directory path built by getDraftDir.
     */
    private final long userId;

    @Inject
    public DraftService(@ForApplication Context context,
                        ChangeBus changeBus,
                        DraftRepository draftRepository,
                        RxHttp httpClient,
                        StoryApiService storyApi,
                        StoryRepository storyRepository,
                        ThemeService themeService,
                        UploadService uploadService,
                        @Named("auth-user-id") long userId) {
        this.context = context;
        this.changeBus = changeBus;
        this.draftRepository = draftRepository;
        this.httpClient = httpClient;
        this.storyApi = storyApi;
        this.storyRepository = storyRepository;
        this.themeService = themeService;
        this.uploadService = uploadService;
        this.userId = userId;
    }

    /**
     * @see #updateDraftPath(Draft)
     */
    public Observable<Draft> create(final Theme theme) {
        // The draft must be saved before its path is set, because the directory name is the id the
        // repository assigns on save.
        final Draft draft = new Draft();
        draft.setThemeId(theme.getId());
        draft.setTheme(theme);
        draft.setEphemeral(true);
        draft.setPages(Collections.<Page>emptyList());
        // Path setup runs on the io scheduler since updateDraftPath may create directories on
        // disk, and it runs inside doOnNext so subscribers receive the draft with its path already
        // set.
        return draftRepository.save(draft)
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Draft>() {
                    @Override
                    public void call(Draft d) {
                        updateDraftPath(d);
                    }
                });
    }

    /**
     * Gets the first ephemeral draft that has pages and whose parent, if any, still exists.
     *
     * Ephemeral drafts are drafts which the user has not saved. Ephemeral drafts without pages
     * or with a missing parent are deleted and not returned.
     */
    public Observable<Draft> lastEphemeral() {
        return draftRepository.ephemeral().flatMap(new Func1<List<Draft>, Observable<Draft>>() {
            @Override
            public Observable<Draft> call(final List<Draft> drafts) {
                // Collects only non-null parent ids, so the existence lookup asks about real
                // parents only; drafts without a parent are never dropped for a missing parent.
                final List<Long> parentIds = new ArrayList<>();
                for (Draft draft : drafts) {
                    if (draft.getParentId() != null) {
                        parentIds.add(draft.getParentId());
                    }
                }
                return draftRepository.getExistingIds(parentIds)
                        .flatMap(new Func1<Set<Long>, Observable<Draft>>() {
                            @Override
                            public Observable<Draft> call(Set<Long> existingIds) {
                                final List<Observable<Boolean>> deletes = new ArrayList<>();
                                final List<Draft> kept = new ArrayList<>();
                                for (Draft draft : drafts) {
                                    // A draft is discarded when it has no pages, or when it has a
                                    // parent id that the lookup did not return; && binds tighter
                                    // than ||, so the parent test applies only when a parent id is
                                    // present.
                                    if (draft.getPages().isEmpty()
                                            || draft.getParentId() != null
                                            && !existingIds.contains(draft.getParentId())) {
                                        // delete returns a cold Observable, so nothing is removed
                                        // yet; the deletes only start when the concatenated stream
                                        // below is subscribed.
                                        deletes.add(delete(draft.getId()));
                                    } else {
                                        kept.add(draft);
                                    }
                                }

                                // run the deletes one after another in the background
                                Observable.concat(Observable.from(deletes))
                                        .subscribe(BackgroundObserver.<Boolean>get());

                                // Emits at most one draft, the first survivor in the order the
                                // repository returned them; with no survivors the stream completes
                                // without emitting.
                                return kept.isEmpty()
                                        ? Observable.<Draft>empty()
                                        : Observable.just(kept.get(0));
                            }
                        });
            }
        });
    }

    /**
     * Passes straight through to the repository's query for drafts that are not ephemeral.
     */
    public Observable<List<Draft>> persistent() {
        return draftRepository.persistent();
    }

    public Observable<Draft> get(long id) {
        // Loads the draft with the FULL projection, the same projection editDraft and
        // saveAsPersistent use.
        return draftRepository.get(id, DraftProjections.FULL);
    }

    /**
     * Fetches the draft by id and creates an ephemeral copy if not already ephemeral.
     *
     * Sets the draft's path and loads its theme before emitting the draft.
     */
    public Observable<Draft> editDraft(final long id) {
        return draftRepository.get(id, DraftProjections.FULL).flatMap(new Func1<Draft, Observable<Draft>>() {
            @Override
            public Observable<Draft> call(Draft draft) {
                // An ephemeral draft is already a working copy and is edited in place, so no child
                // is made.
                if (draft.isEphemeral()) {
                    return Observable.just(draft);
                }
                // The child records the original as its parent; saveAsPersistent later uses
                // parentId to write the edits back over the parent row.
                final Draft ephemeral = new Draft();
                ephemeral.setEphemeral(true);
                ephemeral.setParentId(id);
                ephemeral.setStoryId(draft.getStoryId());
                ephemeral.setThemeId(draft.getThemeId());
                // Pages are cloned so edits to the child leave the parent's page objects
                // untouched; the cover source is copied as a plain value.
                ephemeral.setPages(ModelCloner.INSTANCE.clonePages(draft.getPages()));
                ephemeral.setCoverSrc(draft.getCoverSrc());
                return draftRepository.save(ephemeral);
            }
        }).flatMap(new Func1<Draft, Observable<Draft>>() {
            @Override
            public Observable<Draft> call(final Draft draft) {
                // Runs for both branches, so an existing ephemeral draft also gets its directory
                // ensured before it is emitted.
                updateDraftPath(draft);
                // The draft is emitted once for each theme the theme service emits, after that
                // theme is attached, so callers always receive a draft with its theme set.
                return themeService.get(draft.getThemeId(), FetchStrategy.API_WITH_FALLBACK)
                        .doOnNext(new Action1<Theme>() {
                            @Override
                            public void call(Theme theme) {
                                draft.setTheme(theme);
                            }
                        })
                        .map(new Func1<Theme, Draft>() {
                            @Override
                            public Draft call(Theme theme) {
                                return draft;
                            }
                        });
            }
        });
    }

    /**
     * Fetches the story by id and creates a draft copy.
     *
     * Loads the draft's theme and downloads the story's media into the draft. The draft is
     * deleted again if the subscription ends before completion.
     */
    public Observable<Draft> editStory(final long storyId, final ProgressListener progressListener) {
        // The API response is mapped to the local Story model before a draft is built from it.
        return storyApi.get(storyId)
                .map(ModelMapper.INSTANCE::from)
                .flatMap(new Func1<Story, Observable<Draft>>() {
                    @Override
                    public Observable<Draft> call(final Story story) {
                        // A story without a theme id cannot be edited; throwing inside flatMap
                        // turns into an onError for the subscriber, and nothing has been saved yet
                        // at this point.
                        if (story.getThemeId() == null) {
                            throw new ThemeMissingException();
                        }

                        // Saved first with empty pages only to obtain an id, and thus a directory,
                        // into which the story's media can then be downloaded.
                        final Draft draft = new Draft();
                        draft.setEphemeral(true);
                        draft.setStoryId(storyId);
                        draft.setThemeId(story.getThemeId());
                        draft.setPages(Collections.<Page>emptyList());

                        return draftRepository.save(draft).flatMap(new Func1<Draft, Observable<Draft>>() {
                            @Override
                            public Observable<Draft> call(Draft draft) {
                                updateDraftPath(draft);
                                List<Page> pages = story.getPages();
                                // Fills in a missing display or original rendition from the other
                                // before cloning, so each editable layer has both when media is
                                // collected for download.
                                normalizeMedia(pages);
                                draft.setPages(ModelCloner.INSTANCE.clonePages(pages));

                                return themeService.get(draft.getThemeId(), FetchStrategy.API_WITH_FALLBACK)
                                        .doOnNext(new Action1<Theme>() {
                                            @Override
                                            public void call(Theme theme) {
                                                draft.setTheme(theme);
                                            }
                                        })
                                        .map(new Func1<Theme, Draft>() {
                                            @Override
                                            public Draft call(Theme theme) {
                                                return draft;
                                            }
                                        });
                            }
                        })
                        .flatMap(new Func1<Draft, Observable<Draft>>() {
                            @Override
                            public Observable<Draft> call(Draft draft) {
                                // Replaces the remote media sources with local file paths; the
                                // draft is then saved again so the repository stores the local
                                // paths.
                                return downloadMedia(draft, progressListener);
                            }
                        })
                        .flatMap(new Func1<Draft, Observable<Draft>>() {
                            @Override
                            public Observable<Draft> call(Draft draft) {
                                return save(draft);
                            }
                        })
                        .lift(OperatorDoOnIncompleteUnsubscribe.<Draft>doOnIncompleteUnsubscribe(
                                new Action0() {
                                    @Override
                                    public void call() {
                                        // If the subscriber unsubscribes before the chain
                                        // completes, for example while downloads are running, the
                                        // half-built draft row and its directory are removed in
                                        // the background.
                                        delete(draft.getId())
                                                .subscribe(BackgroundObserver.<Boolean>get());
                                    }
                                }
                        ));
                    }
                });
    }

    /**
     * Saves a draft. Returns an observable which will emit the draft when done.
     */
    public Observable<Draft> save(Draft draft) {
        // Plain repository save; keeps the draft's current ephemeral flag, id and path.
        return draftRepository.save(draft);
    }

    /**
     * Saves a draft as persistent. Returns an observable which will emit the draft when done.
     */
    public Observable<Draft> saveAsPersistent(final Draft draft) {
        // Only ephemeral drafts may be promoted; calling this on a persistent draft throws
        // IllegalStateException.
        Preconditions.checkState(draft.isEphemeral());
        // A draft without a parent, such as one from create or editStory, is promoted in place by
        // clearing the ephemeral flag.
        if (draft.getParentId() == null) {
            draft.setEphemeral(false);
            return draftRepository.save(draft);
        }

        return draftRepository.get(draft.getParentId(), DraftProjections.FULL)
            .switchIfEmpty(Observable.<Draft>defer(new Func0<Observable<Draft>>() {
                @Override
                public Observable<Draft> call() {
                    // the parent draft no longer exists
                    return Observable.error(new IllegalStateException("missing parent draft: " +
                            draft.getParentId()));
                }
            }))
            .flatMap(new Func1<Draft, Observable<Draft>>() {
                @Override
                public Observable<Draft> call(final Draft parent) {
                    Preconditions.checkState(!parent.isEphemeral());
                    // Ensures the parent's directory exists and its path is set before media is
                    // moved into it via parent.newMediaPath.
                    updateDraftPath(parent);

                    // record these here before overwriting with parent
                    final long id = draft.getId();
                    // Must run while the child still carries its own id and path: it renames the
                    // child's local files into the parent's directory and rewrites the child's
                    // media fields to the new paths.
                    final Set<String> staleFiles = moveMediaToParent(draft, parent);

                    draft.setEphemeral(false);
                    // Taking over the parent's id and path makes the next save overwrite the
                    // parent row with the edited content, so the persistent draft keeps its id.
                    draft.setId(parent.getId());
                    draft.setPath(parent.getPath());

                    return draftRepository.save(draft)
                        .flatMap(new Func1<Draft, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Draft ephemeral) {
                                // Removes the old ephemeral row and its directory by the id
                                // recorded earlier, because draft.getId() now returns the parent's id.
                                return delete(id);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .doOnNext(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean deleted) {
                                // Stale files are removed only after the save and the ephemeral
                                // delete both emitted, so a failed save leaves the parent's old
                                // files in place; failures to delete are logged, not raised.
                                for (String filename : staleFiles) {
                                    if (!new File(filename).delete()) {
                                        logger.warn("Failed to delete {}", filename);
                                    }
                                }
                            }
                        })
                        .map(new Func1<Boolean, Draft>() {
                            @Override
                            public Draft call(Boolean deleted) {
                                return draft;
                            }
                        });
                }
            });
    }

    /**
     * Uploads media and publishes story.
     *
     * <p>Updates the existing story when draft.getStoryId() is non-null, creates a new one
     * otherwise.</p>
     *
     * <p>First tries with the remote sources of the media. If media is reported invalid, retries
     * with the local sources of the invalid media, then with the local sources of all media.</p>
     *
     * <p>On successful submission, deletes draft and its parent.</p>
     */
    public Observable<Story> publish(
            final Draft draft,
            final ProgressListener progressListener,
            final Listener uploadListener) {
        // The tracker splits the caller's progress between the upload attempts and the finishing
        // phase via the ratio constants.
        final CompositeProgressTracker progressTracker = new CompositeProgressTracker(progressListener);
        return publish(draft, progressTracker, uploadListener)
                .flatMap(new Func1<Story, Observable<Story>>() {
                    @Override
                    public Observable<Story> call(final Story story) {
                        // The story returned by the server is cached locally before any
                        // notification or draft cleanup.
                        return storyRepository.save(story, StoryProjections.FULL);
                    }
                })
                .doOnNext(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        // Only a brand new story is announced on the change bus; an update of an
                        // existing story is not.
                        if (draft.getStoryId() == null) {
                            changeBus.createdStory(story);
                        }
                    }
                })
                .lift(Observables.<Story>withExpectedProgress(progressTracker.track(PUBLISH_PROGRESS_RATIO),
                        ESTIMATED_PUBLISH_SECONDS, TimeUnit.SECONDS))
                .flatMap(new Func1<Story, Observable<Story>>() {
                    @Override
                    public Observable<Story> call(final Story story) {
                        // Deletes the draft and, when present, its parent in parallel; last()
                        // waits for both and the emitted flags are discarded in favour of the
                        // story.
                        return delete(draft.getId())
                                .mergeWith(draft.getParentId() != null
                                        ? delete(draft.getParentId())
                                        : Observable.<Boolean>empty())
                                .last()
                                .map(new Func1<Boolean, Story>() {
                                    @Override
                                    public Story call(Boolean deleted) {
                                        return story;
                                    }
                                })
                                .onErrorReturn(new Func1<Throwable, Story>() {
                                    @Override
                                    public Story call(Throwable e) {
                                        logger.warn("Could not delete drafts: ({}, {})",
                                                draft.getId(), draft.getParentId(), e);
                                        return story;
                                    }
                                });
                    }
                });
    }

    private Observable<Story> publish(final Draft draft, final CompositeProgressTracker progressTracker,
                                      final Listener uploadListener) {
        // Works on a mapped Story copy, so switching media sources between local and remote during
        // retries never touches the draft itself.
        final Story story = ModelMapper.INSTANCE.toStory(draft);
        iterateEditableMedia(story.getPages(),
                new Action1<PictureMedia>() {
                    @Override
                    public void call(PictureMedia media) {
                        // Each media first remembers its local source and is then switched to its
                        // remote source, so the first attempt relies on media already on the
                        // server; the snapshot is what useLocalSrc later restores.
                        media.snapshotLocalSrc();
                        media.useRemoteSrc();
                    }
                },
                new Action1<VideoMedia>() {
                    @Override
                    public void call(VideoMedia media) {
                        media.snapshotLocalSrc();
                        media.useRemoteSrc();
                    }
                }
        );

        return upload(story, progressTracker, uploadListener)
                .flatMap(new Func1<Story, Observable<Story>>() {
                    @Override
                    public Observable<Story> call(Story uploadedStory) {
                        return upsert(draft.getStoryId(), uploadedStory);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Story>>() {
                    @Override
                    public Observable<Story> call(Throwable t) {
                        // First fallback: only InvalidMediaException triggers a retry; every other
                        // error passes through unchanged.
                        if (t instanceof InvalidMediaException) {
                            final Set<String> urls = ((InvalidMediaException) t).getUrls();
                            logger.info("Failed publish due to invalid media: {}", urls);

                            // compare URLs without scheme and authority
                            final Set<String> relativeUrls = new HashSet<>(urls.size());
                            for (String url : urls) {
                                // The server's URLs and the media's URLs may differ in scheme or
                                // host, so both sides are reduced to path and the rest before
                                // comparing. Example: scheme https, host A and path /m/1.jpg
                                // becomes /m/1.jpg, which matches the same path under any other
                                // host.
                                relativeUrls.add(relativeUri(url));
                            }
                            iterateEditableMedia(
                                    story.getPages(),
                                    new Action1<PictureMedia>() {
                                        @Override
                                        public void call(PictureMedia media) {
                                            if (relativeUrls.contains(relativeUri(media.getImageSrc()))) {
                                                media.useLocalSrc();
                                            }
                                        }
                                    },
                                    new Action1<VideoMedia>() {
                                        @Override
                                        public void call(VideoMedia media) {
                                            // A video is switched to local when either its poster
                                            // image or its video file was reported, and the switch
                                            // covers both of its sources.
                                            if (relativeUrls.contains(relativeUri(media.getImageSrc())) ||
                                                    relativeUrls.contains(relativeUri(media.getVideoSrc()))) {
                                                media.useLocalSrc();
                                            }
                                        }
                                    }
                            );
                            // Partial retry with the mutated story: only the reported media use
                            // local sources and are uploaded again.
                            return upload(story, progressTracker, uploadListener)
                                    .flatMap(new Func1<Story, Observable<Story>>() {
                                        @Override
                                        public Observable<Story> call(Story uploadedStory) {
                                            return upsert(draft.getStoryId(), uploadedStory);
                                        }
                                    });
                        }
                        return Observable.error(t);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Story>>() {
                    @Override
                    public Observable<Story> call(Throwable t) {
                        // Second fallback: this sees InvalidMediaException only when the partial
                        // retry failed with one, since the first handler already turned the first
                        // such error into a retry.
                        if (t instanceof InvalidMediaException) {
                            final Set<String> urls = ((InvalidMediaException) t).getUrls();
                            logger.info("Retrying upload of entire story, partial retry did not work: {}", urls);
                            iterateEditableMedia(story.getPages(),
                                    new Action1<PictureMedia>() {
                                        @Override
                                        public void call(PictureMedia media) {
                                            // Last resort switches every editable media to its
                                            // local source, so the final attempt uploads all
                                            // media; any error from it reaches the subscriber.
                                            media.useLocalSrc();
                                        }
                                    },
                                    new Action1<VideoMedia>() {
                                        @Override
                                        public void call(VideoMedia media) {
                                            media.useLocalSrc();
                                        }
                                    }
                            );
                            return upload(story, progressTracker, uploadListener)
                                    .flatMap(new Func1<Story, Observable<Story>>() {
                                        @Override
                                        public Observable<Story> call(Story uploadedStory) {
                                            return upsert(draft.getStoryId(), uploadedStory);
                                        }
                                    });
                        }

                        return Observable.error(t);
                    }
                });
    }

    private Observable<Story> upload(Story story, CompositeProgressTracker progressTracker,
                                     final Listener uploadListener) {
        // Each upload attempt takes a fresh tracked share of 0.9 from the same tracker.
        return uploadService.upload(story, progressTracker.track(UPLOAD_PROGRESS_RATIO))
                .doOnNext(new Action1<Story>() {
                    @Override
                    public void call(Story story) {
                        // Fires the caller's callback for every story the upload service emits,
                        // before the story is created or updated remotely.
                        uploadListener.onMediaUploaded();
                    }
                });
    }

    private Observable<Story> upsert(final Long storyId, final Story story) {
        // A null story id means the draft never had a remote story, so a new one is created.
        if (storyId == null) {
            return storyApi.create(ModelMapper.INSTANCE.toNewStory(story))
                    .map(ModelMapper.INSTANCE::from);
        }

        return storyApi.getCompact(storyId)
                .doOnNext(new Action1<CompactStoryDto>() {
                    @Override
                    public void call(CompactStoryDto existingStory) {
                        // Copies the server's current revision into the story before updating it,
                        // so the update is sent with the revision the server holds now.
                        story.setRevision(existingStory.getRevision());
                    }
                })
                .flatMap(new Func1<CompactStoryDto, Observable<StoryDto>>() {
                    @Override
                    public Observable<StoryDto> call(CompactStoryDto existingStory) {
                        return storyApi.update(storyId, ModelMapper.INSTANCE.toUpdatedStory(story));
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<StoryDto>>() {
                    @Override
                    public Observable<StoryDto> call(Throwable t) {
                        // A not-found error from either the compact fetch or the update falls back
                        // to creating a new story with the same content; other errors propagate.
                        if (t instanceof StoryNotFoundException) {
                            logger.info("Story {} was deleted, submitting update as new story", storyId);
                            return storyApi.create(ModelMapper.INSTANCE.toNewStory(story));
                        }
                        return Observable.error(t);
                    }
                })
                .map(ModelMapper.INSTANCE::from);
    }

    /**
     * Deletes the draft from the database and, if it was deleted, its directory.
     *
     * Emits on the io scheduler.
     * @see #updateDraftPath(Draft)
     */
    public Observable<Boolean> delete(final long id) {
        // The Boolean from the repository is passed on unchanged; the directory is touched only
        // when it is true, so deleting an unknown id leaves the disk alone.
        return draftRepository.delete(id)
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean deleted) {
                        if (deleted) {
                            File dir = getDraftDir(id);
                            // Contents are removed first because File.delete removes only empty
                            // directories; both failures are logged and neither fails the stream.
                            if (!Files.deleteContents(dir)) {
                                logger.warn("Could not delete draft contents {}", dir.getPath());
                            }
                            if (!dir.delete()) {
                                logger.warn("Could not delete draft dir {}", dir.getPath());
                            }
                        }
                    }
                });
    }

    private File getDraftDir(long id) {
        // Builds filesDir/users/<userId>/drafts/<id>; for user 7 and draft 42 the result is
        // <filesDir>/users/7/drafts/42. The path depends only on these two ids, so delete can find
        // the directory after the draft row is gone.
        return new File(context.getFilesDir(), Joiner.on(File.separator)
                .join("users", userId, "drafts", id));
    }

    /**
     * Downloads the remote media of the draft and points the media at the local files.
     *
     * The remote sources are kept as remote URLs of the media. Emits the draft when all
     * downloads are done, immediately if there are no media to download.
     */
    private Observable<Draft> downloadMedia(final Draft draft, final ProgressListener progressListener) {
        // Media are grouped by source URL, so a URL shared by several layers is fetched once and
        // the resulting path is written into every media that used it.
        final Multimap<String, BaseMedia> imageMedia = HashMultimap.create();
        final Multimap<String, VideoMedia> videoMedia = HashMultimap.create();
        iterateEditableMedia(draft.getPages(),
                new Action1<PictureMedia>() {
                    @Override
                    public void call(PictureMedia media) {
                        if (media.getImageSrc() != null) {
                            // Stores the original server URL as the remote source before the
                            // source is overwritten with a local path; publish later switches back
                            // to it with useRemoteSrc.
                            media.setRemoteImageSrc(media.getImageSrc());
                            imageMedia.put(media.getImageSrc(), media);
                        }
                    }
                },
                new Action1<VideoMedia>() {
                    @Override
                    public void call(VideoMedia media) {
                        if (media.getImageSrc() != null) {
                            media.setRemoteImageSrc(media.getImageSrc());
                            imageMedia.put(media.getImageSrc(), media);
                        }
                        if (media.getVideoSrc() != null) {
                            media.setRemoteVideoSrc(media.getVideoSrc());
                            videoMedia.put(media.getVideoSrc(), media);
                        }
                    }
                }
        );

        final CompositeProgressTracker progressTracker = new CompositeProgressTracker(progressListener);
        // Counts distinct URLs per kind; a URL used both as an image and as a video is counted and
        // downloaded twice.
        final int mediaCount = imageMedia.keySet().size() + videoMedia.keySet().size();
        // Each download reports an equal share of progress: with 3 distinct images and 1 video,
        // mediaCount is 4 and each gets 0.25. With no media the division gives float Infinity, not
        // an exception, and it is never used because no downloads are added.
        final float mediaRatio = 1f / mediaCount;
        final List<Observable<String>> downloads = new ArrayList<>(mediaCount);

        for (final String imageSrc : imageMedia.keySet()) {
            downloads.add(download(draft, imageSrc, progressTracker.track(mediaRatio))
                    .doOnNext(new Action1<String>() {
                        @Override
                        public void call(String localUri) {
                            logger.info("Downloaded {} to {}", imageSrc, localUri);
                            for (BaseMedia media : imageMedia.get(imageSrc)) {
                                // Points every media that shared this remote URL at the downloaded
                                // file.
                                media.setImageSrc(localUri);
                            }
                        }
                    }));
        }
        for (final String videoSrc : videoMedia.keySet()) {
            downloads.add(download(draft, videoSrc, progressTracker.track(mediaRatio))
                    .doOnNext(new Action1<String>() {
                        @Override
                        public void call(String localUri) {
                            logger.info("Downloaded {} to {}", videoSrc, localUri);
                            for (VideoMedia media : videoMedia.get(videoSrc)) {
                                media.setVideoSrc(localUri);
                            }
                        }
                    }));
        }

        // Runs at most four downloads at once; any failed download fails the whole stream.
        return Observable.merge(downloads, MAX_CONCURRENT_DOWNLOADS)
                .ignoreElements()
                .compose(Observables.<String>singleOrDefault(null))
                .map(new Func1<String, Draft>() {
                    @Override
                    public Draft call(String nothing) {
                        return draft;
                    }
                });
    }

    /**
     * Downloads a remote URL into a new media file of the draft.
     *
     * @return absolute path of the downloaded file
     */
    private Observable<String> download(Draft draft, String remoteUrl, ProgressListener progressListener) {
        // The file keeps the extension taken from the remote URL, and the destination name comes
        // from the draft via newMediaPath.
        String fileExtension = Urls.getExtension(remoteUrl);
        File destFile = new File(draft.newMediaPath(fileExtension));
        return httpClient.download(remoteUrl, destFile, progressListener)
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File savedFile) {
                        // The absolute path is what downloadMedia stores as the media's new local
                        // source.
                        return savedFile.getAbsolutePath();
                    }
                });
    }

    /**
     * Sets the draft's path to its directory, creating the directory if needed.
     */
    final void updateDraftPath(Draft draft) {
        File file = getDraftDir(draft.getId());
        // The isDirectory check comes first because mkdirs returns false when the directory
        // already exists, which would otherwise be taken as failure.
        if (!file.isDirectory() && !file.mkdirs()) {
            // Thrown inside the Rx callbacks that call this, it becomes an onError for the
            // subscriber.
            throw new IllegalStateException("Could not create draft directory");
        }
        draft.setPath(file.getPath());
    }

    // collects the cover and all editable media fields of the draft
    private static List<MediaField> getMediaFields(Draft draft) {
        final List<MediaField> fields = new ArrayList<>();
        // The cover comes first, followed by each editable layer's display and original
        // renditions; a video contributes both an image field and a video field for each
        // rendition.
        fields.add(new DraftCoverField(draft));
        for (Page page : draft.getPages()) {
            Layers.iterate(page.getLayers(), Layers.editableMedia(),
                    new Action1<Layer>() {
                        @Override
                        public void call(Layer layer) {
                            if (layer instanceof Picture) {
                                Picture picture = (Picture) layer;
                                fields.add(new ImageField(picture.getDisplay()));
                                fields.add(new ImageField(picture.getOriginal()));
                            } else if (layer instanceof Video) {
                                Video video = (Video) layer;
                                fields.add(new ImageField(video.getDisplay()));
                                fields.add(new VideoField(video.getDisplay()));
                                fields.add(new ImageField(video.getOriginal()));
                                fields.add(new VideoField(video.getOriginal()));
                            }
                        }
                    });
        }
        return fields;
    }

    /**
     * Moves the child draft's local media files into the parent draft's directory and updates
     * the child's fields. Files the parent already references are kept in place.
     *
     * Returns the parent's local files that the child no longer references and can be deleted.
     */
    private static Set<String> moveMediaToParent(Draft child, Draft parent) {
        List<MediaField> parentFields = getMediaFields(parent);
        // Local files referenced by the parent; remote URLs are ignored because they have no file
        // on disk to move or delete.
        final Set<String> parents = new HashSet<>(parentFields.size());
        for (MediaField mediaField : parentFields) {
            String srcUrl = mediaField.get();
            if (Urls.isLocalFile(srcUrl)) {
                parents.add(srcUrl);
            }
        }

        List<MediaField> childFields = getMediaFields(child);
        Set<String> kept = new HashSet<>(childFields.size());
        Map<String, String> moved = new HashMap<>();

        for (MediaField mediaField : childFields) {
            String srcUrl = mediaField.get();
            if (Urls.isLocalFile(srcUrl)) {
                // Cloned pages from editDraft still reference the parent's files, so such paths
                // are kept, neither moved nor deleted.
                if (parents.contains(srcUrl)) {
                    // parent and child have the same URL, cannot move, cannot delete.
                    kept.add(srcUrl);
                } else if (moved.containsKey(srcUrl)) {
                    // child references the same URL multiple times
                    mediaField.set(moved.get(srcUrl));
                } else {
                    // A new path in the parent's directory, keeping the source file's extension;
                    // recording it in both kept and moved lets repeated references reuse it
                    // instead of renaming a file that is already gone.
                    String dstUrl = parent.newMediaPath(Urls.getExtension(srcUrl));
                    kept.add(dstUrl);
                    moved.put(srcUrl, dstUrl);

                    // Rename failure throws, which surfaces as an error of saveAsPersistent before
                    // the child overwrites the parent row.
                    if (!new File(srcUrl).renameTo(new File(dstUrl))) {
                        throw new RuntimeException("Could not move: " + srcUrl + " to: " + dstUrl);
                    }
                    mediaField.set(dstUrl);
                }
            }
        }

        // live view of the parent's files that are not kept
        return Sets.difference(parents, kept);
    }

    /**
     * Fill in missing resized media from original or vice-versa.
     */
    private static void normalizeMedia(List<Page> pages) {
        // Unlike the other helpers this visits every media layer, not only editable ones.
        for (Page page : pages) {
            Layers.iterate(page.getLayers(), Layers.media(), new Action1<Layer>() {
                @Override
                public void call(Layer layer) {
                    if (layer instanceof Picture) {
                        Picture picture = (Picture) layer;
                        // When the original is missing it gets a copy of the display; otherwise a
                        // missing display gets a copy of the original. If both are missing only
                        // the original is replaced.
                        if (isMissing(picture.getOriginal())) {
                            picture.setOriginal(ModelCloner.INSTANCE.clone(picture.getDisplay()));
                        } else if (isMissing(picture.getDisplay())) {
                            picture.setDisplay(ModelCloner.INSTANCE.clone(picture.getOriginal()));
                        }
                    } else if (layer instanceof Video) {
                        Video video = (Video) layer;
                        if (isMissing(video.getOriginal())) {
                            video.setOriginal(ModelCloner.INSTANCE.clone(video.getDisplay()));
                        } else if (isMissing(video.getDisplay())) {
                            video.setDisplay(ModelCloner.INSTANCE.clone(video.getOriginal()));
                        }
                    }
                }
            });
        }
    }

    private static boolean isMissing(VideoMedia media) {
        // A video rendition counts as missing when the media is null or lacks either its image or
        // its video source.
        return media == null || media.getImageSrc() == null || media.getVideoSrc() == null;
    }

    private static boolean isMissing(PictureMedia media) {
        // A picture rendition counts as missing when it is null or has no image source.
        return media == null || media.getImageSrc() == null;
    }

    /**
     * Convenience method for iterating over editable media.
     *
     * Calls the picture or video action for each non-null display and original media of the
     * editable layers.
     */
    private static void iterateEditableMedia(List<Page> pages,
                                             final Action1<PictureMedia> pictureAction,
                                             final Action1<VideoMedia> videoAction) {
        for (Page page : pages) {
            // For each editable layer the display rendition is visited before the original, and
            // null renditions are skipped.
            Layers.iterate(page.getLayers(), Layers.editableMedia(), new Action1<Layer>() {
                @Override
                public void call(Layer layer) {
                    if (layer instanceof Picture) {
                        Picture picture = (Picture) layer;
                        if (picture.getDisplay() != null) {
                            pictureAction.call(picture.getDisplay());
                        }
                        if (picture.getOriginal() != null) {
                            pictureAction.call(picture.getOriginal());
                        }
                    } else if (layer instanceof Video) {
                        Video video = (Video) layer;
                        if (video.getDisplay() != null) {
                            videoAction.call(video.getDisplay());
                        }
                        if (video.getOriginal() != null) {
                            videoAction.call(video.getOriginal());
                        }
                    }
                }
            });
        }
    }

    private static String relativeUri(String string) {
        // Clears scheme and authority and keeps path, query and fragment; used on both sides of a
        // comparison so server and local URLs match by path alone.
        return Uri.parse(string).buildUpon().scheme(null).authority(null).build().toString();
    }

    /**
     * Callback used by publish; onMediaUploaded runs each time an upload attempt emits its
     * uploaded story.
     */
    public interface Listener {
        void onMediaUploaded();
    }
}
