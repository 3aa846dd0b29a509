/*
 * Transcodes a video off the caller's thread and recovers from MediaCodec failures. Each attempt
 * submits a VideoTranscoder job to one shared single-thread executor, so jobs run one at a time,
 * and exposes the job's future as an Observable. A permanent codec error gets one more attempt,
 * scaled so the longer side is 1280 pixels. Recoverable or transient codec errors resubscribe the
 * whole chain at the original size a bounded number of times.
 */
package com.zenmelio.common.utils;

import android.graphics.RectF;
import android.media.MediaCodec;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.video.VideoTranscoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class Videos {

	private static final Logger logger = LoggerFactory.getLogger(Videos.class);

	private static final int MAX_RETRIES = 3;
	private static final int MAX_FALLBACK_DIMENSION = 1280;
	private static final ExecutorService VIDEO_EXECUTOR = Executors.newSingleThreadExecutor();

	@Inject
	public Videos() {
	}

	public Observable<VideoTranscoder.Result> transcode(String from, String to, int width, int height, RectF crop, long start, long end) {
		// defer waits until subscription to submit the job, and each resubscription by retry
		// submits a fresh job.
		return Observable.defer(() -> doTranscode(from, to, width, height, crop, start, end))
				.onErrorResumeNext(exception -> {
					MediaCodec.CodecException codecException = getCodecException(exception);

					// permanent codec failures get one more attempt at a smaller size
					if (codecException != null && !codecException.isTransient() && !codecException.isRecoverable()) {
						int size = Math.max(width, height);
						if (size > MAX_FALLBACK_DIMENSION) {
							// For 1920x1080 the factor is 1280/1920, so the fallback is 1280x720.
							// Scaling both sides by one factor keeps the aspect ratio.
							float fallbackFactor = ((float) MAX_FALLBACK_DIMENSION) / size;
							int fallbackWidth = (int) (fallbackFactor * width);
							int fallbackHeight = (int) (fallbackFactor * height);
							logger.warn("failed to transcode video: {} with size: ({}x{}), retrying with fallback size: ({}x{})", from, width, height, fallbackWidth, fallbackHeight, exception);
							// This fallback's result or error goes straight to retry and is not
							// offered to this handler again.
							return doTranscode(from, to, fallbackWidth, fallbackHeight, crop, start, end);
						}

						logger.info("no fallback for size: ({}x{})", width, height);
					}

					return Observable.error(exception);
				})
				.retry(Videos::shouldRetry);
	}

	static boolean shouldRetry(int retry, Throwable exception) {
		// Stops once the attempt count reaches MAX_RETRIES. Permanent codec errors and errors that
		// are not codec errors are never retried here.
		if (retry >= MAX_RETRIES) {
			return false;
		}

		MediaCodec.CodecException codecException = getCodecException(exception);
		if (codecException != null && (codecException.isRecoverable() || codecException.isTransient())) {
			logger.warn("transcoding failed, retrying attempt: {}", retry, exception);
			return true;
		}

		return false;
	}

	private static MediaCodec.CodecException getCodecException(Throwable exception) {
		// Checks only the exception and its direct cause, so a codec error nested deeper is not
		// recognized.
		if (exception instanceof MediaCodec.CodecException) {
			return (MediaCodec.CodecException) exception;
		} else if (exception.getCause() instanceof MediaCodec.CodecException) {
			return (MediaCodec.CodecException) exception.getCause();
		}

		return null;
	}

	public static Observable<FileDescriptor> getFd(InputStream inputStream) {
		// Only a FileInputStream exposes a descriptor. Any other stream, or a failing getFD,
		// yields an error Observable rather than a throw.
		if (inputStream instanceof FileInputStream) {
			try {
				return Observable.just(((FileInputStream) inputStream).getFD());
			} catch (IOException e) {
				return Observable.error(e);
			}
		}

		return Observable.error(new IOException("stream is not from a file"));
	}

	private static Observable<VideoTranscoder.Result> doTranscode(String from, String to, int width, int height, RectF crop, long start, long end) {
		Future<VideoTranscoder.Result> future = VIDEO_EXECUTOR.submit(() -> new VideoTranscoder(from, to, width, height, crop, start, end).transcode());
		return Observables.from(future, Schedulers.io());
	}
}
