/*
 * Uploads local media files referenced by users, stories and collections, then rewrites those
 * references to the uploaded URLs. Each public upload builds MediaField accessors, and
 * UploadContext keeps only those holding local file paths. The context hashes each file into a
 * content-type and MD5 spec and groups paths whose specs match. The API is asked for one URL per
 * distinct spec, and each URL gets a PUT of the first matching file, one at a time. When all
 * uploads finish, the context writes the resulting URLs back through the fields; it also carries
 * progress tracking and any URLs replaced after a bad-request retry.
 */
package com.zenmelio.steller.data.service.upload;

import android.util.ArrayMap;

import com.google.common.base.Stopwatch;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;
import com.google.common.io.Files;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.ProgressTracker;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.api.upload.UploadApiService;
import com.zenmelio.steller.data.api.upload.UploadSpecDto;
import com.zenmelio.steller.data.api.upload.UploadSpecsDto;
import com.zenmelio.steller.data.api.upload.UploadUrlDto;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.upload.field.CollectionHeaderField;
import com.zenmelio.steller.data.service.upload.field.ImageField;
import com.zenmelio.steller.data.service.upload.field.MediaField;
import com.zenmelio.steller.data.service.upload.field.StoryCoverField;
import com.zenmelio.steller.data.service.upload.field.UserAvatarField;
import com.zenmelio.steller.data.service.upload.field.UserHeaderField;
import com.zenmelio.steller.data.service.upload.field.VideoField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Service to upload media.
 */
public class UploadService
{
    private static final Logger logger = LoggerFactory.getLogger(UploadService.class);

    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    /**
     * Passed as the flatMap concurrency limit, so at most one PUT is in flight at a time.
     */
    private static final int CONCURRENT_UPLOADS = 1;
    /**
     * Compared against the attempt number that retry passes to shouldRetry.
     */
    private static final int MAX_RETRIES = 3;

    private final RxHttp client;
    private final UploadApiService api;

    @Inject
    public UploadService(RxHttp client, UploadApiService api)
    {
        this.client = client;
        this.api = api;
    }

    /**
     * Emits the same instance it was given, after the fields built from it have been rewritten to
     * uploaded URLs.
     */
    public Observable<User> upload(User user, ProgressListener listener)
    {
        return upload(processUser(user), listener).map(v -> user);
    }

    public Observable<Story> upload(Story story, ProgressListener listener)
    {
        return upload(processStory(story), listener).map(v -> story);
    }

    public Observable<StoryCollection> upload(StoryCollection collection, ProgressListener listener)
    {
        return upload(processCollection(collection), listener).map(v -> collection);
    }

    /**
     * Emits a single null once every returned URL has been uploaded and the fields rewritten; an
     * error from any one file fails the whole call.
     */
    private Observable<Void> upload(List<MediaField> fields, ProgressListener listener)
    {
        UploadContext context = UploadContext.create(fields, listener);
        if (context.isEmpty())
        {
            // Nothing local needs uploading, so no API call is made.
            return Observables.VOID;
        }

        logger.info("Requesting URLs for {} uploads", context.getUploadSpecs().getSpecs().size());

        return api.generate(context.getUploadSpecs())
            .doOnNext(dto -> logger.info("Received {} upload URLs", dto.getUrls().size()))
            .flatMap(singleUrls -> Observable.from(singleUrls.getUrls()))
            .flatMap(urlDto -> {
                // The spec is rebuilt from the URL's content type and MD5 to find the local paths
                // it belongs to; paths with identical bytes and type share one spec, so only the
                // first copy is sent and every copy reuses its URL.
                UploadSpecDto specDto = new UploadSpecDto(urlDto.getContentType(), urlDto.getMd5());
                List<String> copies = context.getCopies(specDto);
                if (copies.isEmpty())
                {
                    logger.warn("Could not find upload specs for: {}", specDto);
                    // An unmatched URL is dropped, so its spec gets no entry in the map handed to
                    // update.
                    return Observable.empty();
                }
                // getUploadedUrl is read only after the upload emits, so a URL recorded by a
                // bad-request retry replaces the one first issued.
                return upload(copies.get(0), urlDto, context)
                    .map(v -> Pair.of(specDto, context.getUploadedUrl(copies.get(0), urlDto.getUrl())));
            }, CONCURRENT_UPLOADS)
            .toMap(Pair::getFirst, Pair::getSecond)
            .map(uploadedUrls -> {
                // Reached only after every upload completes, because toMap waits for the end of
                // the stream; an error anywhere skips rewriting entirely.
                context.update(uploadedUrls);
                return null;
            });
    }

    /**
     * Emits one null when the PUT succeeds. Transient failures are retried in place. A bad request
     * leads to re-hashing the file, asking for a fresh URL and trying once more with its own
     * retries. Anything else becomes FailedUploadException carrying the source and URL.
     */
    private Observable<Void> upload(String source, final UploadUrlDto urlDto, final UploadContext context)
    {
        // Upload the file with a PUT to the given URL.
        final Stopwatch stopwatch = Stopwatch.createStarted();

        logger.info("Uploading {} to {}", source, urlDto.getUrl());
        // checkUnexpectedCode turns a non-success response into an error, so retry and the
        // bad-request branch can see the status code.
        return client.request(context.buildRequest(source, urlDto), UploadService::checkUnexpectedCode)
            .retry(UploadService::shouldRetry)
            .onErrorResumeNext(e -> {
                if (e instanceof UnexpectedCodeException && ((UnexpectedCodeException) e).isBadRequest())
                {
                    // On a bad request, regenerate the upload spec for the file and retry with a new URL.
                    return api.generate(context.regenerateUploadSpec(source))
                        .flatMap(urlDtos -> {
                            List<UploadUrlDto> retryUrls = urlDtos.getUrls();
                            if (retryUrls.isEmpty())
                            {
                                // With no fresh URL to try, the original error is wrapped as a
                                // failed upload.
                                return Observable.error(new FailedUploadException(source, urlDto.getUrl(), e));
                            }

                            UploadUrlDto retryDto = retryUrls.get(0);
                            logger.info("Retrying upload {} to {}", source, retryDto.getUrl());
                            // Records the retry URL, so the outer mapping uses it instead of the
                            // one first issued for the spec.
                            return client.request(context.buildRequest(source, retryDto), UploadService::checkUnexpectedCode)
                                .retry(UploadService::shouldRetry)
                                .doOnNext(v -> context.setUploadedUrl(source, retryDto.getUrl()));
                        });
                }
                return Observable.error(new FailedUploadException(source, urlDto.getUrl(), e));
            })
            .doOnNext(v -> logger.info("Uploaded {} to {} in {}ms", source, urlDto.getUrl(), stopwatch.elapsed(TimeUnit.MILLISECONDS)));
    }

    /**
     * Only the collection header can need an upload.
     */
    private static List<MediaField> processCollection(StoryCollection collection)
    {
        List<MediaField> fields = new ArrayList<>(1);
        fields.add(new CollectionHeaderField(collection));
        return fields;
    }

    private static List<MediaField> processUser(User user)
    {
        List<MediaField> fields = new ArrayList<>();
        fields.add(new UserAvatarField(user));
        fields.add(new UserHeaderField(user));
        return fields;
    }

    /**
     * Collects the cover plus the display media of every picture and video layer, including nested
     * layers flattened by Layers. Original media are not added as fields; a local path in an
     * original is cleared instead. This clearing runs before any upload, so the story is altered
     * even if uploading later fails.
     */
    private static List<MediaField> processStory(Story story)
    {
        List<MediaField> fields = new ArrayList<>();
        fields.add(new StoryCoverField(story));
        for (Page page : story.getPages())
        {
            for (Layer layer : Layers.flatten(page.getLayers()))
            {
                if (layer instanceof Picture)
                {
                    Picture picture = (Picture) layer;
                    fields.add(new ImageField(picture.getDisplay()));
                    PictureMedia original = picture.getOriginal();
                    if (original != null && Urls.isLocalFile(original.getImageSrc()))
                    {
                        original.setImageSrc(null);
                    }
                }
                else if (layer instanceof Video)
                {
                    Video video = (Video) layer;
                    fields.add(new ImageField(video.getDisplay()));
                    // A video display contributes two fields, its image and its video file.
                    fields.add(new VideoField(video.getDisplay()));
                    VideoMedia original = video.getOriginal();

                    if (original != null)
                    {
                        if (Urls.isLocalFile(original.getImageSrc()))
                        {
                            original.setImageSrc(null);
                        }

                        if (Urls.isLocalFile(original.getVideoSrc()))
                        {
                            original.setVideoSrc(null);
                        }
                    }
                }
            }
        }
        return fields;
    }

    /**
     * Success maps to a single null item, which is what the upload observables emit; any other
     * status becomes UnexpectedCodeException with the code.
     */
    static Observable<Void> checkUnexpectedCode(Response response)
    {
        if (response.isSuccessful())
        {
            return Observable.just(null);
        }
        else
        {
            return Observable.error(new UnexpectedCodeException(response.code()));
        }
    }

    /**
     * Determines whether we should retry an upload on the given error.
     */
    static boolean shouldRetry(Integer attempt, Throwable e)
    {
        // Example: with MAX_RETRIES at 3, a call with attempt 3 returns false whatever the error.
        if (attempt >= MAX_RETRIES)
        {
            return false;
        }

        if (e instanceof UnexpectedCodeException)
        {
            // Only server errors are retried here; a bad request falls through to the error
            // handler in upload, which fetches a new URL.
            return ((UnexpectedCodeException) e).isServerError();
        }
        else
        {
            // Other failures are retried only when they are I/O errors.
            return e instanceof IOException;
        }
    }

    /**
     * Per-call state shared by the upload chain: the fields still to rewrite, the distinct local
     * paths, the spec-to-paths index, one progress tracker for all request bodies, and URLs that
     * replaced the issued ones after a retry.
     */
    static class UploadContext
    {
        private final List<MediaField> fields;
        private final Set<String> paths;
        private final ListMultimap<UploadSpecDto, String> index;
        private final ProgressTracker tracker;
        /**
         * Written from the retry path and read when pairing specs with URLs; both accesses hold
         * the instance lock.
         */
        private final Map<String, String> retriedUrls = new ArrayMap<>();

        private UploadContext(List<MediaField> fields,
                              Set<String> paths,
                              ListMultimap<UploadSpecDto, String> index,
                              ProgressTracker tracker)
        {
            this.fields = fields;
            this.paths = paths;
            this.index = index;
            this.tracker = tracker;
        }

        /**
         * Removes non-local fields from the caller's list in place, so update touches only fields
         * that were uploaded. The set collapses fields that name the same path, and the tracker's
         * total is the summed byte length of those distinct paths.
         */
        public static UploadContext create(List<MediaField> fields, ProgressListener listener)
        {
            Set<String> paths = new HashSet<>();
            Iterator<MediaField> itr = fields.iterator();
            while (itr.hasNext())
            {
                String field = itr.next().get();
                if (Urls.isLocalFile(field))
                {
                    paths.add(field);
                }
                else
                {
                    // Remove from the fields list so we can skip writing the new URL to the field.
                    itr.remove();
                }
            }

            // Paths whose hashing fails get no spec, so their fields keep the local path and
            // update logs a warning for them.
            ListMultimap<UploadSpecDto, String> index = generateSpecs(paths);
            ProgressTracker tracker = new ProgressTracker(listener, getAggregateFileSize(paths));
            return new UploadContext(fields, paths, index, tracker);
        }

        public UploadSpecsDto getUploadSpecs()
        {
            UploadSpecsDto dto = new UploadSpecsDto();
            // keySet holds each distinct spec once, so identical files cost only one URL request.
            dto.setSpecs(new ArrayList<>(index.keySet()));
            return dto;
        }

        /**
         * Re-hashes the file and also indexes the path under the new spec; returns null when the
         * file cannot be read.
         */
        public UploadSpecsDto regenerateUploadSpec(String path)
        {
            UploadSpecDto spec = generateSpec(path);
            if (spec == null)
            {
                return null;
            }
            index.put(spec, path);

            UploadSpecsDto dto = new UploadSpecsDto();
            dto.setSpecs(Collections.singletonList(spec));
            return dto;
        }

        public List<String> getCopies(UploadSpecDto spec)
        {
            // Guava multimaps return an empty list, not null, for an unknown spec, which the
            // caller checks.
            return index.get(spec);
        }

        private synchronized void setUploadedUrl(String path, String url)
        {
            retriedUrls.put(path, url);
        }

        private synchronized String getUploadedUrl(String path, String defaultUrl)
        {
            String url = retriedUrls.get(path);
            return url != null ? url : defaultUrl;
        }

        /**
         * Expands each spec's URL to every path indexed under it, then rewrites each field whose
         * current value is one of those paths. Example: /a.jpg and /b.jpg with identical bytes
         * share one spec; only /a.jpg is uploaded, yet both fields get its URL.
         */
        public void update(Map<UploadSpecDto, String> uploadedUrls)
        {
            logger.info("Uploaded: {}", uploadedUrls);

            Map<String, String> pairs = new ArrayMap<>();
            for (Map.Entry<UploadSpecDto, String> uploaded : uploadedUrls.entrySet())
            {
                UploadSpecDto spec = uploaded.getKey();
                String url = uploaded.getValue();
                for (String copy : getCopies(spec))
                {
                    pairs.put(copy, url);
                }
            }

            logger.info("Mapping: {}", pairs);

            for (MediaField field : fields)
            {
                String value = field.get();
                String mapping = pairs.get(value);
                logger.info("Rewriting: {} with {}", value, mapping);
                if (mapping != null)
                {
                    field.set(mapping);
                }
                else
                {
                    logger.warn("Could not find uploaded URL for: {}", value);
                }
            }
        }

        public boolean isEmpty()
        {
            return paths.isEmpty();
        }

        /**
         * The headers repeat the content type and MD5 the URL was issued for; the body streams the
         * file and reports bytes to the shared tracker, so progress spans all files.
         */
        public Request buildRequest(String source, UploadUrlDto urlDto)
        {
            return new Request.Builder()
                .url(urlDto.getUrl())
                .header("Content-Type", urlDto.getContentType())
                .header("Content-MD5", urlDto.getMd5())
                .put(new ProgressRequestBody(new File(source), MediaType.parse(urlDto.getContentType()), tracker))
                .build();
        }

        private static long getAggregateFileSize(Set<String> paths)
        {
            long size = 0L;
            for (String path : paths)
            {
                // File.length gives 0 for a missing file, so such a path adds nothing to the
                // total.
                size += new File(path).length();
            }
            return size;
        }

        private static ListMultimap<UploadSpecDto, String> generateSpecs(Set<String> paths)
        {
            if (paths.isEmpty())
            {
                return ImmutableListMultimap.of();
            }

            // Sized for one path per spec, the case where all files differ.
            ListMultimap<UploadSpecDto, String> index = ArrayListMultimap.create(paths.size(), 1);
            for (String path : paths)
            {
                UploadSpecDto spec = generateSpec(path);
                if (spec != null)
                {
                    index.put(spec, path);
                }
            }
            return index;
        }

        private static UploadSpecDto generateSpec(String path)
        {
            try
            {
                // Compute the MD5 checksum of the file.
                HashCode hashCode = Files.hash(new File(path), Hashing.md5());
                // The raw digest bytes are base64-encoded, the form the Content-MD5 header
                // carries.
                String md5 = BaseEncoding.base64().encode(hashCode.asBytes());

                // Check the content type of the file.
                String contentType = Urls.getContentType(path, DEFAULT_CONTENT_TYPE);
                // A result equal to the default is only logged; the file is still uploaded with
                // that type.
                if (contentType.equals(DEFAULT_CONTENT_TYPE))
                {
                    logger.warn("Using default content type {} for file: {}", DEFAULT_CONTENT_TYPE, path);
                }
                return new UploadSpecDto(contentType, md5);
            }
            catch (IOException e)
            {
                // The failure is only printed, and the null returned below tells callers to skip
                // this path.
                e.printStackTrace();
            }
            return null;
        }
    }
}
