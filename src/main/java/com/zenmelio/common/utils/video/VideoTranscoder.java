/*
 * Cuts the span from startTimeUs to endTimeUs out of a video file, re-encodes its video as H.264
 * through a decoder, a pair of rendering surfaces and an encoder, copies the audio samples
 * unchanged, and writes both to an MP4 next to a JPEG of the first kept frame. transcode opens two
 * extractors, builds the encoder and then the decoder, starts doTranscode, and releases everything
 * in its finally block. doTranscode loops over the extract, drain and mux steps, which share state
 * through the done flags and the codec buffer fields; each step returns early when it has nothing
 * to do. The muxer starts only once the encoder's output format is known, and audio is not written
 * before then. When the source size is not a multiple of 16, the encoded frame is padded, and both
 * the crop and the SPS frame cropping are widened to hide that padding.
 */
package com.zenmelio.common.utils.video;

import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Stopwatch;
import com.googlecode.mp4parser.h264.model.ChromaFormat;
import com.googlecode.mp4parser.h264.model.SeqParameterSet;
import com.zenmelio.common.utils.ProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transcodes a video, selecting a subsection and optionally cropping it.
 */
public class VideoTranscoder {

    private static final Logger logger = LoggerFactory.getLogger(VideoTranscoder.class);
    /**
     * Each dequeue waits at most 1000 microseconds (1 ms), so one idle loop pass blocks only
     * briefly.
     */
    private static final int TIMEOUT_USEC = 1000;
    private static final int MACRO_BLOCK_SIZE = 16;
    /**
     * The encoded size is at least 96x64 whatever the source size is.
     */
    private static final int MIN_ENCODED_WIDTH = MACRO_BLOCK_SIZE * 6;
    private static final int MIN_ENCODED_HEIGHT = MACRO_BLOCK_SIZE * 4;
    private static final String VIDEO_EXTENSION = ".mp4";
    private static final String IMAGE_EXTENSION = ".jpeg";

    private final String source;
    private final String videoDest;
    private final String imageDest;
    /**
     * Source pixel size, returned in Result; the encoder works at encodedWidth by encodedHeight,
     * which may be larger.
     */
    private final int width; // Width of actual video data
    private final int height;
    private final int encodedWidth; // width, adjusted to next multiple of the macro block size.
    private final int encodedHeight;
    private final RectF crop;
    private final long startTimeUs;
    /**
     * Not final because transcode lowers it to the longest track duration.
     */
    private long endTimeUs;

    /**
     * Length of the kept clip, used as the denominator for progress percentages.
     */
    private long durationUs;
    private int lastProgress;
    private ProgressListener progressListener;
    private Handler mainHandler;

    private Track videoTrack = null;
    private Track audioTrack = null;
    private MediaExtractor videoExtractor;
    private MediaExtractor audioExtractor;
    private MediaCodec videoDecoder;
    private OutputSurface outputSurface;
    private InputSurface inputSurface;
    private MediaCodec videoEncoder;
    private MediaMuxer muxer;

    private ByteBuffer[] videoDecoderInputBuffers = null;
    private ByteBuffer[] videoEncoderOutputBuffers = null;
    private MediaCodec.BufferInfo videoDecoderOutputBufferInfo = null;
    private MediaCodec.BufferInfo videoEncoderOutputBufferInfo = null;
    private ByteBuffer audioBuffer = null;
    private MediaCodec.BufferInfo audioBufferInfo = null;

    private boolean renderedFrame = false;
    private boolean videoExtractorDone = false;
    private boolean videoDecoderDone = false;
    private boolean videoEncoderDone = false;
    private boolean audioExtractorDone = false;

    private MediaFormat encoderOutputVideoFormat = null;
    /**
     * Stays -1 until the muxer has been given the track; a later format change is rejected once it
     * is 0 or more.
     */
    private int outputVideoTrack = -1;
    private int outputAudioTrack = -1;

    /**
     * These three flags record which components were started, so cleanup calls stop only on those.
     */
    private boolean muxing = false;
    private boolean encoding = false;
    private boolean decoding = false;

    /**
     * Creates a new transcoder.
     * @param source Source file of the video
     * @param dest Destination to use for the transcoded files.
     * @param width Width of the video
     * @param height Height of the video
     * @param crop Cropping to apply as part of the transcoding. This is in normalized coordinates
     *             of the rectangle's width and height.
     * @param startTimeUs Start time of the clip
     * @param endTimeUs End time of the clip
     */
    public VideoTranscoder(String source, String dest, int width, int height, RectF crop, long startTimeUs,
            long endTimeUs) {
        this.source = source;
        this.videoDest = dest + VIDEO_EXTENSION;
        this.imageDest = dest + IMAGE_EXTENSION;
        this.width = width;
        this.height = height;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Ensure that encoded video is multiple of macro block size
        this.encodedWidth = Math.max(ceilBlock(width), MIN_ENCODED_WIDTH);
        this.encodedHeight = Math.max(ceilBlock(height), MIN_ENCODED_HEIGHT);
        // Encoded video will be centered where given crop as begin so crop needs to be adjusted
        this.crop = dimenMatchEncoded() ? crop : adjustedCrop(crop);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Widens the normalized crop so that the padding between width and encodedWidth is split
     * evenly on both sides. widthRatio is source pixels per normalized unit, so half the padding
     * converted to normalized units is added left and right. Example: width 100, encodedWidth 112,
     * crop 0 to 1 gives a widthRatio of 100 and an offsetX of 12 / 200 = 0.06, so the result runs
     * from -0.06 to 1.06. A zero-width crop divides by zero.
     */
    private RectF adjustedCrop(RectF crop) {
        final float widthRatio = this.width / (crop.right - crop.left);
        final float heightRatio = this.height / (crop.bottom - crop.top);
        final float offsetX = (this.encodedWidth - this.width) / (widthRatio * 2);
        final float offsetY = (this.encodedHeight - this.height) / (heightRatio * 2);
        return new RectF(crop.left - offsetX, crop.top - offsetY, crop.right + offsetX, crop.bottom + offsetY);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public Result transcode() throws IOException {
        final Stopwatch stopwatch = Stopwatch.createStarted();
        try {
            this.videoExtractor = new MediaExtractor();
            this.videoExtractor.setDataSource(source);
            this.videoTrack = MediaFormatUtils.selectVideoTrack(videoExtractor);
            if (this.videoTrack == null) {
                throw new InvalidVideoException("missing video track");
            }
            // The clip end is capped at the longer of the video and audio durations.
            long duration = MediaFormatUtils.getDuration(this.videoTrack.getFormat());
            // Video seeks to the sync frame before the start so decoding can begin there; frames
            // before startTimeUs are decoded but not rendered.
            this.videoExtractor.seekTo(this.startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

            this.audioExtractor = new MediaExtractor();
            this.audioExtractor.setDataSource(source);
            this.audioTrack = MediaFormatUtils.selectAudioTrack(audioExtractor);
            if (audioTrack != null) {
                duration = Math.max(duration, MediaFormatUtils.getDuration(audioTrack.getFormat()));
                // Audio seeks to the next sync sample at or after the start, and earlier samples
                // are skipped in extractAudio.
                this.audioExtractor.seekTo(this.startTimeUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
            }
            // Example: a requested end of 20 s on a 12 s file becomes 12 s, and durationUs becomes
            // 12 s minus the start.
            this.endTimeUs = Math.min(duration, this.endTimeUs);
            this.durationUs = this.endTimeUs - this.startTimeUs;
            this.lastProgress = 0;

            // The encoder is created first, so its input surface is made current before the
            // decoder and its output surface are built.
            createEncoder();
            createDecoder();

            muxer = new MediaMuxer(videoDest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            doTranscode();

            logger.info("Transcoded video: {} in {}ms", source, stopwatch.elapsed(TimeUnit.MILLISECONDS));
            return new Result(videoDest, imageDest, width, height);
        } catch (Exception e) {
            logger.warn("Failed transcoding video", e);
            // The exception is rethrown after logging, and the finally block still releases
            // everything created so far.
            throw e;
        } finally {
            // Each release sits in its own try block, so one failure does not skip the rest; any
            // cleanup failure is rethrown wrapped in a RuntimeException after all the releases
            // have been tried.
            Exception e = null;
            try {
                if (videoExtractor != null) {
                    videoExtractor.release();
                }
            } catch (final Exception x) {
                e = x;
            }
            try {
                if (audioExtractor != null) {
                    audioExtractor.release();
                }
            } catch (Exception x) {
                e = x;
            }
            try {
                if (videoDecoder != null) {
                    if (decoding) {
                        videoDecoder.stop();
                    }
                    videoDecoder.release();
                }
            } catch (Exception x) {
                if (e == null) {
                    e = x;
                }
            }
            try {
                if (outputSurface != null) {
                    outputSurface.release();
                }
            } catch (Exception x) {
                if (e == null) {
                    e = x;
                }
            }
            try {
                if (videoEncoder != null) {
                    if (encoding) {
                        videoEncoder.stop();
                    }
                    videoEncoder.release();
                }
            } catch (Exception x) {
                if (e == null) {
                    e = x;
                }
            }
            try {
                if (muxer != null) {
                    if (muxing) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            } catch (Exception x) {
                if (e == null) {
                    e = x;
                }
            }
            try {
                if (inputSurface != null) {
                    inputSurface.release();
                }
            } catch (Exception x) {
                if (e == null) {
                    e = x;
                }
            }

            if (e != null) {
                throw new RuntimeException(e);
            }
        }
    }

    private void doTranscode() {
        // 1. Video extractor pulls bytes into videoDecoder and drains the decoded output using
        //    outputSurface.
        // 2. Video encoder uses inputSurface to render to encoder's inputSurface
        // 3. We pull encoded bytes from video encoder and pass along to muxer
        //
        // Audio is a bit more straightforward. We pull it from the source video and pass
        // directly to muxer.
        //
        // Once the encoder output format has been received, no video is processed until the muxer has started

        if (videoTrack != null) {
            // These older buffer-array APIs are indexed by the indices returned from
            // dequeueInputBuffer and dequeueOutputBuffer.
            this.videoDecoderInputBuffers = this.videoDecoder.getInputBuffers();
            this.videoEncoderOutputBuffers = this.videoEncoder.getOutputBuffers();
            this.videoDecoderOutputBufferInfo = new MediaCodec.BufferInfo();
            this.videoEncoderOutputBufferInfo = new MediaCodec.BufferInfo();
        }
        if (audioTrack != null) {
            final int bufferSize = MediaFormatUtils.getBufferSize(audioTrack.getFormat());
            // The size comes from the audio format, so it should hold one extracted sample.
            this.audioBuffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder());
            this.audioBufferInfo = new MediaCodec.BufferInfo();
        }

        // Start doing transcode
        while ((videoTrack != null && !videoEncoderDone) || (audioTrack != null && !audioExtractorDone)) {
            extractVideo();
            extractAudio();
            drainVideoDecoder();
            drainVideoEncoder();
            // With no video track, the muxer starts on the first pass; otherwise it starts in the
            // same pass in which drainVideoEncoder records the format, which also ends the pause
            // the other steps apply while the format is set but muxing is off.
            if (!this.muxing && (videoTrack == null || encoderOutputVideoFormat != null)) {
                // Do not start muxer until the video encoder has reported its output format
                if (videoTrack != null) {
                    outputVideoTrack = muxer.addTrack(encoderOutputVideoFormat);
                }
                if (audioTrack != null) {
                    outputAudioTrack = muxer.addTrack(audioTrack.getFormat());
                }
                muxer.start();
                muxing = true;
            }
        }
    }

    private void drainVideoEncoder() {
        // The encoder is not drained while the format is known but the muxer has not started,
        // because writeSampleData needs a started muxer and a track index.
        if (videoTrack == null || videoEncoderDone || (encoderOutputVideoFormat != null && !muxing)) {
            return;
        }
        int encoderStatus = videoEncoder.dequeueOutputBuffer(videoEncoderOutputBufferInfo, TIMEOUT_USEC);
        switch (encoderStatus) {
            case MediaCodec.INFO_TRY_AGAIN_LATER: return;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                this.videoEncoderOutputBuffers = videoEncoder.getOutputBuffers();
                return;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                // A second format after the track was added could not be applied to the muxer, so
                // the transcode fails.
                if (this.outputVideoTrack >= 0) {
                    throw new IllegalStateException("video encoder changed its output format again?");
                }
                encoderOutputVideoFormat = this.videoEncoder.getOutputFormat();
                // Set the SPS frame cropping so the padding added for the encoded size is hidden
                updateSpsCrop();
                return;
        }

        final ByteBuffer outputBuffer = videoEncoderOutputBuffers[encoderStatus];
        // Codec-config buffers are dropped because the SPS and PPS reach the muxer through the
        // format given to addTrack.
        if ((videoEncoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            videoEncoder.releaseOutputBuffer(encoderStatus, false);
            return;
        }

        // Zero-size buffers, such as a bare end-of-stream, are not written.
        if (videoEncoderOutputBufferInfo.size != 0) {
            muxer.writeSampleData(outputVideoTrack, outputBuffer, videoEncoderOutputBufferInfo);
        }
        if ((videoEncoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            videoEncoderDone = true;
            if (progressListener != null) {
                mainHandler.post(() -> progressListener.onProgress(100));
            }
        } else {
            // Encoder timestamps start at 0, because drainVideoDecoder subtracts startTimeUs.
            // Example: 2,500,000 us into a 10,000,000 us clip gives 25. Progress is posted to the
            // main thread only when it rises.
            final int progress = (int) ((videoEncoderOutputBufferInfo.presentationTimeUs / (double) durationUs) * 100);
            if (progress > lastProgress) {
                lastProgress = progress;
                if (progressListener != null) {
                    mainHandler.post(() -> progressListener.onProgress(progress));
                }
            }
        }
        videoEncoder.releaseOutputBuffer(encoderStatus, false);
    }

    /**
     * Rewrites the SPS in csd-0 so decoders crop away the padded margin. The five leading bytes
     * are copied through unchanged, and the parameter set after them is parsed, edited and written
     * back. Crop offsets are in chroma units: for 4:2:0 progressive video, subWidth and subHeight
     * are 2. Example: width 100 padded to 112 gives cropX = 12 / 2 = 6, so 3 units left and 3
     * right. An odd count puts the extra unit on the right or bottom. A zero sub-size is treated
     * as 1, and field coding doubles the vertical unit. On IOException the original SPS is kept.
     */
    private void updateSpsCrop() {
        if (dimenMatchEncoded()) {
            return;
        }
        try {
            ByteBuffer spsBuffer = encoderOutputVideoFormat.getByteBuffer("csd-0");

            if (spsBuffer != null) {
                final byte[] outData = new byte[spsBuffer.remaining()];
                spsBuffer.get(outData);
                // Adjust crop based on sps data
                SeqParameterSet sps = SeqParameterSet.read(new ByteArrayInputStream(outData, 5, outData.length));
                final ChromaFormat chromaFormat = sps.chroma_format_idc;
                final int subWidth = chromaFormat.getSubWidth() == 0 ? 1 : chromaFormat.getSubWidth();
                final int subHeight = (chromaFormat.getSubHeight() == 0 ? 1 : chromaFormat.getSubHeight()) * (sps.frame_mbs_only_flag ? 1 : 2);
                final int cropX = (encodedWidth - width) / subWidth;
                final int cropY = (encodedHeight - height) / subHeight;
                sps.frame_cropping_flag = true;
                sps.frame_crop_left_offset = cropX / 2;
                sps.frame_crop_right_offset = sps.frame_crop_left_offset + (cropX % 2);
                sps.frame_crop_top_offset = cropY / 2;
                sps.frame_crop_bottom_offset = sps.frame_crop_top_offset + (cropY % 2);

                final ByteArrayOutputStream baos = new ByteArrayOutputStream(128);
                baos.write(outData, 0, 5);
                sps.write(baos);
                spsBuffer = ByteBuffer.wrap(baos.toByteArray());

                encoderOutputVideoFormat.setByteBuffer("csd-0", spsBuffer);
            }
        } catch (final IOException e) {
            logger.warn("Could not modify SPS", e);
        }
    }

    private boolean dimenMatchEncoded() {
        return width == this.encodedWidth && height == this.encodedHeight;
    }

    /**
     * Takes one decoded frame. Frames whose timestamps fall inside the clip are released to the
     * output surface, drawn, stamped and swapped into the encoder's input surface. Frames outside
     * the clip are released without rendering. This step stops once the decoder is done or the
     * encoder has finished.
     */
    private void drainVideoDecoder() {
        if (videoTrack == null || videoDecoderDone || videoEncoderDone
                || (encoderOutputVideoFormat != null && !muxing)) {
            return;
        }
        int decoderStatus = videoDecoder.dequeueOutputBuffer(this.videoDecoderOutputBufferInfo, TIMEOUT_USEC);
        switch (decoderStatus) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                return;
        }
        if ((this.videoDecoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            videoDecoder.releaseOutputBuffer(decoderStatus, false);
            return;
        }
        boolean doRender = this.videoDecoderOutputBufferInfo.size != 0
                && this.videoDecoderOutputBufferInfo.presentationTimeUs >= this.startTimeUs
                && this.videoDecoderOutputBufferInfo.presentationTimeUs <= this.endTimeUs;
        // Rendering must happen in releaseOutputBuffer, because that is what sends the frame to
        // the output surface; awaitNewImage then waits for that frame to arrive.
        videoDecoder.releaseOutputBuffer(decoderStatus, doRender); // this passes to surfacetexture

        if (doRender) {
            outputSurface.awaitNewImage();
            outputSurface.drawImage();
            if (!renderedFrame) {
                // Only the first rendered frame is saved as the still image, at the source width
                // and height.
                TextureRender.saveFrame(imageDest, width, height);
                renderedFrame = true;
            }
            // Microseconds become nanoseconds measured from the clip start. Example: a pts of
            // 1,500,000 with a start of 1,000,000 gives 500,000,000 ns.
            final long nsecs = (this.videoDecoderOutputBufferInfo.presentationTimeUs - this.startTimeUs) * 1000L;
            inputSurface.setPresentationTime(nsecs);
            inputSurface.swapBuffers();
        }
        // Passing the end time or reaching the source end tells the encoder no more input is
        // coming; the encoder then emits end of stream, which ends the main loop.
        if (videoDecoderOutputBufferInfo.presentationTimeUs > endTimeUs
                || (videoDecoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            videoDecoderDone = true;
            videoEncoder.signalEndOfInputStream();
        }
    }

    /**
     * Copies one audio sample straight to the muxer, so it runs only after muxing starts. Samples
     * before startTimeUs are skipped, and those inside the clip get timestamps shifted by
     * startTimeUs. The first sample past the end, or the end of the source, writes a zero-size
     * end-of-stream entry and stops audio.
     */
    private void extractAudio() {
        if (audioTrack == null || audioExtractorDone || !muxing) {
            return;
        }
        final int trackIndex = audioExtractor.getSampleTrackIndex();
        // A sample from another track is left in place without advancing, so this step does
        // nothing until the extractor moves on.
        if (trackIndex >= 0 && trackIndex != audioTrack.getIndex()) {
            return;
        }
        ((Buffer) audioBuffer).clear();
        // A track index of -1 means the extractor has no more samples.
        if (trackIndex == -1) {
            audioBufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSampleData(outputAudioTrack, audioBuffer, audioBufferInfo);
            audioExtractorDone = true;
        } else {
            final long sampleTime = audioExtractor.getSampleTime();
            if (sampleTime >= startTimeUs) {
                if (sampleTime <= endTimeUs) {
                    final int trackDataSize = audioExtractor.readSampleData(audioBuffer, 0);
                    // The extractor's sync flag is turned into the codec key-frame flag that the
                    // muxer reads.
                    final int sampleKeyFlag =
                        ((audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0)
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME
                            : 0;
                    audioBufferInfo.set(0, trackDataSize, sampleTime - startTimeUs, sampleKeyFlag);
                    muxer.writeSampleData(outputAudioTrack, audioBuffer, audioBufferInfo);
                } else {
                    audioBufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    muxer.writeSampleData(outputAudioTrack, audioBuffer, audioBufferInfo);
                    audioExtractorDone = true;
                }
            }
            audioExtractor.advance();
        }
    }

    /**
     * Feeds one compressed video sample into a free decoder input buffer, keeping the extractor's
     * own timestamp and flags. When samples run out, it queues an empty end-of-stream buffer
     * instead.
     */
    private void extractVideo() {
        if (videoTrack == null || videoExtractorDone || videoEncoderDone
                || (encoderOutputVideoFormat != null && !muxing)) {
            return;
        }
        final int trackIndex = videoExtractor.getSampleTrackIndex();
        if (trackIndex >= 0 && trackIndex != videoTrack.getIndex()) {
            return;
        }
        // Feed more data to the decoder
        // Wait for 1ms
        final int inputBufIndex = videoDecoder.dequeueInputBuffer(TIMEOUT_USEC);
        // -1 is INFO_TRY_AGAIN_LATER: no input buffer is free yet, so the sample is left for the
        // next pass without advancing.
        if (inputBufIndex == -1) {
            return;
        }
        if (trackIndex == -1) {
            videoDecoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            videoExtractorDone = true;
        } else {
            final long sampleTime = videoExtractor.getSampleTime();
            final ByteBuffer inputBuf = videoDecoderInputBuffers[inputBufIndex];
            final int chunkSize = videoExtractor.readSampleData(inputBuf, 0);
            // A negative size means no sample was read; nothing is queued, but the extractor still
            // advances.
            if (chunkSize >= 0) {
                videoDecoder.queueInputBuffer(inputBufIndex, 0, chunkSize, sampleTime, this.videoExtractor.getSampleFlags());
            }
            videoExtractor.advance();
        }
    }

    /**
     * Builds the decoder so that it renders into an OutputSurface that applies the crop and
     * rotation.
     */
    private void createDecoder() throws IOException {
        if (videoTrack == null) {
            return;
        }
        final MediaFormat format = videoTrack.getFormat();
        int rotation = 0;
        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = format.getInteger(MediaFormat.KEY_ROTATION);
            // The rotation key is cleared in the format, and the rotation is given to
            // OutputSurface instead.
            format.setInteger(MediaFormat.KEY_ROTATION, 0);
        }
        // For 90 or 270 degrees the axes of the crop are swapped. Example: (0.1, 0.2, 0.9, 0.8)
        // becomes (0.2, 0.1, 0.8, 0.9).
        if (rotation % 180 != 0) {
            // Rotation applies to the crop so we swap the crop dimensions
            this.outputSurface = new OutputSurface(new RectF(crop.top, crop.left, crop.bottom, crop.right), rotation);
        } else {
            this.outputSurface = new OutputSurface(crop, rotation);
        }

        this.videoDecoder = MediaCodec.createDecoderByType(MediaFormatUtils.getMime(format));
        videoDecoder.configure(format, outputSurface.getSurface(), null, 0);
        videoDecoder.start();
        decoding = true;
    }

    /**
     * Configures an H.264 encoder that takes frames from a surface. The input surface must be
     * created after configure and before start, and it is made current here so that later drawing
     * goes into it.
     */
    private void createEncoder() throws IOException {
        if (videoTrack == null) {
            return;
        }
        final MediaCodecInfo codecInfo = selectCodec("video/avc");
        if (codecInfo == null) {
            throw new IllegalStateException("Could not find codec for: video/avc");
        }
        int iframeInterval = 3; // 3 seconds between iframes
        int frameRate = 30;
        // Example: 112x112 gives 125,440 bits per second.
        int bitRate = encodedWidth * encodedHeight * 10;
        logger.info("creating encoder, width: {}, height: {}, bitRate: {}", encodedWidth, encodedHeight, bitRate);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", encodedWidth, encodedHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval);
        this.videoEncoder = MediaCodec.createByCodecName(codecInfo.getName());
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.inputSurface = new InputSurface(videoEncoder.createInputSurface());
        inputSurface.makeCurrent();
        videoEncoder.start();
        encoding = true;
    }

    /**
     * Ceils a number to the next 16 multiple
     * @return celed value
     */
    private static int ceilBlock(final int value) {
        // Example: 100 has remainder 4, giving 100 - 4 + 16 = 112; 96 has remainder 0 and is
        // returned unchanged.
        final int m = value % MACRO_BLOCK_SIZE;
        return (m != 0) ? value - m + MACRO_BLOCK_SIZE : value;
    }

    /**
     * Returns the first codec capable of encoding the specified MIME type, or null if no
     * match was found.
     */
    private static MediaCodecInfo selectCodec(String mimeType) {
        // The codecs are scanned in list order, decoders are skipped, and the MIME type is
        // compared ignoring case.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Holds the output paths; width and height are the source size, not the padded encoded size.
     */
    public static class Result {

        private final String video;
        private final String image;
        private final int width;
        private final int height;

        public Result(String video, String image, int width, int height) {
            this.video = video;
            this.image = image;
            this.width = width;
            this.height = height;
        }

        public String getVideo() {
            return video;
        }

        public String getImage() {
            return image;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
