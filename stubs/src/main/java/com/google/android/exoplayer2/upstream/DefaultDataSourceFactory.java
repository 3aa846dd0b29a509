// Stand-in for ExoPlayer's default data source factory: its sources read file:, content: and
// android.resource: URIs through the app's ContentResolver.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;

    /**
     * The user agent is ignored, unlike ExoPlayer, which hands it to its HTTP source; every read
     * goes through the ContentResolver, so http(s) URIs are not served.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;
            private InputStream in;
            private long remaining;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                for (long skip = dataSpec.position; skip > 0; ) {
                    long skipped = in.skip(skip);
                    if (skipped <= 0) {
                        throw new EOFException();
                    }
                    skip -= skipped;
                }
                remaining = dataSpec.length;
                // The requested length comes back as given, -1 included, where ExoPlayer reports
                // the resolved length once it is known.
                return dataSpec.length;
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                if (readLength == 0) {
                    return 0;
                }
                if (remaining == 0) {
                    return -1;
                }
                int read = in.read(buffer, offset,
                        remaining == -1 ? readLength : (int) Math.min(remaining, readLength));
                if (read > 0 && remaining != -1) {
                    remaining -= read;
                }
                return read;
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                uri = null;
                if (in != null) {
                    in.close();
                    in = null;
                }
            }
        };
    }
}
