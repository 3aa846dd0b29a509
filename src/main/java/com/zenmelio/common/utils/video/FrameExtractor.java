/*
 * Decodes the first video track of a media source and saves still frames as JPEG files at times
 * chosen by a caller-supplied FrameSelector. extract() opens the extractor and works out the
 * displayed size from crop and rotation metadata. It scales that size to fit the maximum bounds
 * and starts a MediaCodec decoder that renders onto an OutputSurface; then, for each chosen time,
 * it seeks and calls extractFrame, which feeds samples until one decoded frame is drawn and saved.
 * The extractor, decoder and surface live in fields shared by these methods, so release() must
 * follow extract() to free them.
 */
package com.zenmelio.common.utils.video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.google.common.base.MoreObjects;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrameExtractor {

    /**
     * Wait in microseconds for each dequeue call, so the loop polls every 1 ms.
     */
    private static final int TIMEOUT_USEC = 1000;

    /**
     * Bounds for the saved frame size; scaling keeps the aspect ratio.
     */
    private final int maxWidth;
    private final int maxHeight;

    private final String source;
    /**
     * Null until extract() runs; release() frees them.
     */
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private OutputSurface outputSurface;

    public FrameExtractor(String source, int maxWidth, int maxHeight) {
        this.source = source;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Returns an empty list without creating a decoder when there is no video track. Times that
     * yield no decoded frame are skipped, so the list can be shorter than the selector's. Files
     * are named frame-<i>.jpg in outBaseDir, where i is the position in the selector's list.
     */
    public List<Frame> extract(String outBaseDir, FrameSelector selector)
            throws IOException {
        extractor = new MediaExtractor();
        extractor.setDataSource(source);
        Track videoTrack = MediaFormatUtils.selectVideoTrack(extractor);
        if (videoTrack == null) {
            return Collections.emptyList();
        }
        MediaFormat format = videoTrack.getFormat();
        int videoWidth = MediaFormatUtils.getWidth(format);
        // Crop bounds are inclusive, hence the +1: crop-left 0 and crop-right 1919 give a width of
        // 1920.
        if (format.containsKey("crop-left") && format.containsKey("crop-right")) {
            videoWidth = format.getInteger("crop-right") + 1
                    - format.getInteger("crop-left");
        }
        int videoHeight = MediaFormatUtils.getHeight(format);
        if (format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
            videoHeight = format.getInteger("crop-bottom") + 1
                    - format.getInteger("crop-top");
        }
        int rotation = 0;
        if (format.containsKey(MediaFormatUtils.KEY_ROTATION)) {
            rotation = format.getInteger(MediaFormatUtils.KEY_ROTATION);
            // The rotation is removed from the format passed to the decoder and given to
            // OutputSurface instead.
            format.setInteger(MediaFormatUtils.KEY_ROTATION, 0);
        }
        // At 90 or 270 degrees the displayed width is the stored height, e.g. 1920x1080 rotated 90
        // becomes 1080x1920.
        if (rotation % 180 != 0) {
            // Swap width and height
            int temp = videoHeight;
            videoHeight = videoWidth;
            videoWidth = temp;
        }

        // Width is clamped first, then height, and the int cast truncates. With max 1280x1280,
        // 1920x1080 becomes 1280x720; a 1080x1920 portrait becomes 720x1280, because its height is
        // clamped to 1280 and 1280 * 0.5625 = 720.
        double aspectRatio = (double) videoWidth / (double) videoHeight;
        if (videoWidth > maxWidth) {
            videoWidth = maxWidth;
            videoHeight = (int) (videoWidth / aspectRatio);
        }

        if (videoHeight > maxHeight) {
            videoHeight = maxHeight;
            videoWidth = (int) (videoHeight * aspectRatio);
        }

        outputSurface = new OutputSurface(videoWidth, videoHeight, rotation);
        // The decoder is created for the track's mime type and renders into the surface rather
        // than into readable buffers.
        decoder = MediaCodec.createDecoderByType(
                MediaFormatUtils.getMime(format));
        decoder.configure(format, outputSurface.getSurface(), null, 0);
        decoder.start();

        // The selector gets the scaled size and the track duration, which MediaFormat gives in
        // microseconds.
        List<Long> times = selector.select(videoWidth, videoHeight,
                                           MediaFormatUtils.getDuration(format));
        List<Frame> frames = new ArrayList<>(times.size());
        for (int i = 0; i < times.size(); i++) {
            long time = times.get(i);
            // flush() drops decoder state left from the previous frame before seeking. The seek
            // lands on the nearest sync sample, so the saved image comes from there, while the
            // Frame records the requested time.
            decoder.flush();
            extractor.seekTo(time, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            String outputPath = new File(
                    outBaseDir, MessageFormat.format("frame-{0}.jpg", i))
                    .getAbsolutePath();
            Frame frame = extractFrame(videoWidth, videoHeight, time, outputPath);
            if (frame != null) {
                frames.add(frame);
            }
        }

        return frames;
    }

    /**
     * Requires a started decoder and a freshly seeked extractor. Loops until the first non-empty
     * output buffer is rendered and saved to outputPath, then returns its Frame. Returns null if
     * end of stream arrives with no such buffer.
     */
    private Frame extractFrame(int width, int height, long presentationTimeUs,
            String outputPath)
            throws IOException {

        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        // Indexed by the ids returned from dequeueInputBuffer.
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        while (!sawOutputEOS) {
            if (!sawInputEOS) {
                int inputBufferId = decoder.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputBufferId >= 0) {
                    ByteBuffer inputBuffer =
                            decoderInputBuffers[inputBufferId];
                    int length = extractor.readSampleData(inputBuffer, 0);
                    // A negative length means the track has no more samples, so an empty buffer
                    // flagged end-of-stream is queued and input stops while output keeps being
                    // drained.
                    if (length < 0) {
                        decoder.queueInputBuffer(inputBufferId,
                                                 0,
                                                 0,
                                                 0,
                                                 MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } else {
                        // Passing the sample's own timestamp keeps decoder output times aligned
                        // with the stream.
                        long sampleTime = extractor.getSampleTime();
                        decoder.queueInputBuffer(inputBufferId,
                                                 0,
                                                 length,
                                                 sampleTime,
                                                 0);
                        extractor.advance();
                    }
                }
            }

            // Output is polled on every pass, even when no input was queued, so a full decoder
            // keeps draining.
            int outputBufferId = decoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
            switch (outputBufferId) {
                // Because output goes to a surface, format changes, buffer changes and timeouts
                // need no action and the loop simply continues.
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED: {
                    // Subsequent data will conform to new format.
                    break;
                }
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED: {
                    break;
                }
                case MediaCodec.INFO_TRY_AGAIN_LATER: {
                    break;
                }
                default: {
                    if (outputBufferId >= 0) {
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            != 0) {
                            sawOutputEOS = true;
                        }

                        // A zero-size buffer, such as a bare end-of-stream marker, is released
                        // without rendering. Releasing with render true must come before
                        // awaitNewImage, which waits for that frame to reach the surface before it
                        // is drawn and saved at the scaled width and height.
                        boolean doRender = (info.size != 0);
                        decoder.releaseOutputBuffer(outputBufferId, doRender);
                        if (doRender) {
                            outputSurface.awaitNewImage();
                            outputSurface.drawImage();
                            TextureRender.saveFrame(outputPath, width, height);
                            return new Frame(outputPath, width, height,
                                             presentationTimeUs);
                        }
                    } else {
                        // Any other negative code from dequeueOutputBuffer is not expected here.
                        throw new RuntimeException(
                                "unexpected result from "
                                + "decoder.dequeueOutputBuffer: "
                                + outputBufferId);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Frees the surface, decoder and extractor in that order; the null checks let it run when
     * extract() returned early or never ran.
     */
    public void release() {
        if (outputSurface != null) {
            outputSurface.release();
        }
        if (decoder != null) {
            decoder.release();
        }
        if (extractor != null) {
            extractor.release();
        }

    }

    /**
     * Chooses the capture times from the scaled size and the duration; the order of the returned
     * list sets each file's index.
     */
    public interface FrameSelector {
        public List<Long> select(int width, int height, long duration);
    }

    /**
     * Immutable result for one saved frame: the image path, the scaled width and height, and the
     * requested presentation time in microseconds.
     */
    public static class Frame {

        private final String image;
        private final int width;
        private final int height;
        private final long presentationTime;

        public Frame(
                String image, int width, int height, long presentationTime) {
            this.image = image;
            this.width = width;
            this.height = height;
            this.presentationTime = presentationTime;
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

        public long getPresentationTime() {
            return presentationTime;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("image", image)
                    .add("width", width)
                    .add("height", height)
                    .add("presentationTime", presentationTime)
                    .toString();
        }

    }

}
