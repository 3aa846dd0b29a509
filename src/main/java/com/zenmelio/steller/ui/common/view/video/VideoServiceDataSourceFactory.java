/*
 * Builds a new VideoServiceDataSource on each request, sharing one VideoService and an optional
 * transfer listener among them.
 */
package com.zenmelio.steller.ui.common.view.video;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.zenmelio.steller.data.service.video.VideoService;

public final class VideoServiceDataSourceFactory implements DataSource.Factory {

  private final VideoService service;
  private final TransferListener<? super DataSource> listener;

  public VideoServiceDataSourceFactory(VideoService service) {
    this(service,  null);
  }

  public VideoServiceDataSourceFactory(VideoService service, TransferListener<? super DataSource> listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public VideoServiceDataSource createDataSource() {
    return new VideoServiceDataSource(service, listener);
  }

}
