/*
 * An ExoPlayer DataSource that resolves a URI through VideoService to a local file and then serves
 * bytes from it. open blocks until the service yields the file, seeks to the requested position
 * and works out how many bytes may be read. read hands out up to that many bytes, and close
 * releases the file. When a transfer listener is given, it is told about the start, each chunk
 * read and the end.
 */
package com.zenmelio.steller.ui.common.view.video;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.zenmelio.steller.data.service.video.VideoService;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class VideoServiceDataSource implements DataSource {

  /**
   * Thrown when the video file cannot be fetched or read.
   */
  public static class FileDataSourceException extends IOException {

    public FileDataSourceException(Throwable cause) {
      super(cause);
    }

  }

  private final VideoService service;
  private final TransferListener<? super DataSource> listener;

  private RandomAccessFile file;
  private Uri uri;
  private long bytesRemaining;
  private boolean opened;

  public VideoServiceDataSource(VideoService service) {
    this(service, null);
  }

  public VideoServiceDataSource(VideoService service, TransferListener<? super DataSource> listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    // toBlocking().toFuture() turns the service result into a Future, so the ExoPlayer loading
    // thread waits here until the file is available.
    Future<File> future = service.getVideo(dataSpec.uri.toString()).toBlocking().toFuture();
    String path;
    try {
      path = future.get().getAbsolutePath();
    } catch (InterruptedException e) {
      future.cancel(true);
      Thread.currentThread().interrupt();
      throw new FileDataSourceException(new InterruptedIOException());
    } catch (ExecutionException e) {
      // Unwraps the fetch error so the real cause is reported, not the ExecutionException wrapper.
      throw new FileDataSourceException(e.getCause());
    }

    try {
      uri = dataSpec.uri;
      file = new RandomAccessFile(path, "r");
      file.seek(dataSpec.position);
      // A length of -1 means read to the end of the file.
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position
          : dataSpec.length;
      // A position past the end makes the count negative, which is reported as an EOF failure.
      if (bytesRemaining < 0) {
        throw new EOFException();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }

    opened = true;
    if (listener != null) {
      listener.onTransferStart(this, dataSpec);
    }

    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    // A zero length request returns 0 even at the end. Otherwise an exhausted source returns -1 to
    // signal end of input.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // The read is capped to what remains, so the cast to int cannot overflow. Example: 300
      // remaining with a 4096 request reads at most 300.
      bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }

    // A negative result from the file is not subtracted and is passed back as end of input.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      if (listener != null) {
        listener.onBytesTransferred(this, bytesRead);
      }
    }

    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws FileDataSourceException {
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    } finally {
      // Clearing in finally resets the state even if closing fails. The opened flag makes sure
      // onTransferEnd follows only a successful open, and only once.
      file = null;
      if (opened) {
        opened = false;
        if (listener != null) {
          listener.onTransferEnd(this);
        }
      }
    }
  }

}
