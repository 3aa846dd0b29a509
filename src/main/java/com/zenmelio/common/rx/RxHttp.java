package com.zenmelio.common.rx;

import android.content.Context;

import com.google.common.io.Files;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.utils.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Plain HTTP requests and downloads as observables, run on the io scheduler.
 */
@Singleton
public class RxHttp {

    private static final int BUFFER_SIZE = 8 * 1024;

    private final OkHttpClient client;
    private final Context context;

    @Inject
    public RxHttp(OkHttpClient client, @ForApplication Context context) {
        this.client = client;
        this.context = context;
    }

    /**
     * Executes the request and hands the response to the handler; the response is closed when the
     * handler's observable terminates or is unsubscribed.
     */
    public <T> Observable<T> request(Request request, Func1<Response, Observable<T>> handler) {
        return Observable.fromCallable(() -> client.newCall(request).execute())
                .flatMap(response -> Observable.using(() -> response, handler, Response::close))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Writes the body at the url to the stream and closes it, then emits one null item.
     */
    public Observable<Void> download(String url, OutputStream stream) {
        return Observable.using(() -> stream, s -> request(get(url), response -> {
            try (OutputStream out = stream) {
                copy(body(response), out, null);
            } catch (IOException e) {
                return Observable.error(e);
            }
            return Observable.just(null);
        }), s -> {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        });
    }

    public Observable<File> download(String url, File dest) {
        return download(url, dest, null);
    }

    /**
     * Downloads to a temporary file first, so that dest appears only once complete. Progress, if
     * a listener is given and the length is known, goes up to 100.
     */
    public Observable<File> download(String url, File dest, ProgressListener listener) {
        return request(get(url), response -> {
            File temp = null;
            try {
                temp = File.createTempFile("download", null, context.getCacheDir());
                try (OutputStream out = new FileOutputStream(temp)) {
                    copy(body(response), out, listener);
                }
                Files.move(temp, dest);
            } catch (IOException e) {
                return Observable.error(e);
            } finally {
                if (temp != null) {
                    temp.delete();
                }
            }
            return Observable.just(dest);
        });
    }

    private static Request get(String url) {
        return new Request.Builder().url(url).build();
    }

    private static ResponseBody body(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response.code() + " for " + response.request().url());
        }
        return response.body();
    }

    private static void copy(ResponseBody body, OutputStream out, ProgressListener listener) throws IOException {
        long total = body.contentLength();
        ProgressTracker tracker = listener != null && total > 0 ? new ProgressTracker(listener, total) : null;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = body.byteStream()) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (tracker != null) {
                    tracker.updateProgress(read);
                }
            }
        }
    }
}
