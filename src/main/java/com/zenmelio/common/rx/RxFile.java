package com.zenmelio.common.rx;

import android.content.Context;

import com.google.common.io.Files;
import com.zenmelio.common.di.ForApplication;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * File copies as observables, run on the io scheduler. Each emits the destination path.
 */
@Singleton
public class RxFile {

    private final Context context;

    @Inject
    public RxFile(@ForApplication Context context) {
        this.context = context;
    }

    public Observable<String> copy(String source, String dest) {
        return Observable.fromCallable(() -> {
            Files.copy(new File(source), new File(dest));
            return dest;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Copies a file from the app's assets, e.g. "media/empty.jpeg".
     */
    public Observable<String> copyAsset(String asset, String dest) {
        return Observable.fromCallable(() -> {
            try (InputStream in = context.getAssets().open(asset)) {
                Files.asByteSink(new File(dest)).writeFrom(in);
            }
            return dest;
        }).subscribeOn(Schedulers.io());
    }
}
