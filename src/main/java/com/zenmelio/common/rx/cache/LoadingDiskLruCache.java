package com.zenmelio.common.rx.cache;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.hash.Hashing;
import com.jakewharton.disklrucache.DiskLruCache;
import com.zenmelio.common.rx.DisposeCloseableAction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * A disk cache that loads new values based on a key when they aren't available.
 */
@SuppressWarnings("HardCodedStringLiteral")
public class LoadingDiskLruCache
{
    private static final int ENTRY_INDEX = 0;
    private static final Logger logger = LoggerFactory.getLogger(LoadingDiskLruCache.class);

    private final DiskLruCache cache;
    private final CacheLoader loader;
    // Guards the editors map and the state of each editor
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Running loads, keyed by the raw key. An entry exists only while its editor is open and is
     * removed on commit, abort or cancel.
     */
    private final Map<String, Observable<Void>> editors = new HashMap<>();

    public LoadingDiskLruCache(DiskLruCache cache, CacheLoader loader)
    {
        this.cache = cache;
        this.loader = loader;
    }

    /**
     * Gets the value for a given key by either reading the cached data if it exists
     * or by loading the data first and then reading it.
     * <p>
     * Removing of stale cache items is not done by this class, that is up to the key
     * used to look up items.
     *
     * @param key    The key of the value to retrieve or load
     * @param mapper The function that turns the cached data stream into the resulting observable.
     * @return An observable that can be subscribed to in order to get the cached value.
     */
    public <T> Observable<T> get(String key, Func1<InputStream, Observable<T>> mapper)
    {
        // On a miss this either starts a load or joins the running one, then calls get again to
        // read the committed snapshot.
        return Observable.<T>create(subscriber ->
        {
            try
            {
                final String cacheKey = getCacheKey(key);
                final DiskLruCache.Snapshot snapshot = cache.get(cacheKey);
                if (snapshot != null)
                {
                    // Already have cached version, that is completely written
                    final DisposeCloseableAction cleanup = new DisposeCloseableAction(snapshot);
                    // Closes the snapshot if the subscriber leaves before the mapped stream
                    // terminates.
                    subscriber.add(Subscriptions.create(cleanup));
                    mapper.call(snapshot.getInputStream(ENTRY_INDEX))
                            .doOnTerminate(cleanup)
                            .unsafeSubscribe(Subscribers.wrap(subscriber));

                }
                else
                {
                    // Held across edit and subscribe so that opening or joining a load and
                    // counting its subscribers happen as one step; ObservableEditor.call checks
                    // this.
                    lock.lock();
                    try
                    {
                        // Load the entry (or join a running load), then read it again once written
                        getObservableEditor(key, cache.edit(cacheKey))
                                .flatMap(aVoid -> get(key, mapper))
                                .unsafeSubscribe(Subscribers.wrap(subscriber));
                    }
                    finally
                    {
                        lock.unlock();
                    }
                }
            }
            catch (IOException e)
            {
                // Failures opening the snapshot, the editor or its output stream end the stream
                // here.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onBackpressureBuffer();
    }

    /**
     * Callers must hold the lock, since the editors map is read and written here.
     */
    private Observable<Void> getObservableEditor(String key, DiskLruCache.Editor editor)
            throws IOException
    {
        // A null editor means a load for this key is already in progress
        if (editor != null)
        {
            final Observable<Void> observable = Observable.create(new ObservableEditor(key, editor));
            editors.put(key, observable);
            return observable;
        }
        else
        {
            return editors.get(key);
        }
    }

    public File getFile(String key)
    {
        // Follows the file name DiskLruCache gives a committed entry; the file may not exist yet.
        return new File(cache.getDirectory(), getCacheKey(key) + "." + ENTRY_INDEX);
    }

    private static String getCacheKey(String key)
    {
        // A SHA-256 hex string is 64 lowercase characters, which DiskLruCache accepts as a key
        // whatever the raw key holds.
        return Hashing.sha256().hashString(key, Charsets.UTF_8).toString();
    }

    /**
     * Shares one load among all waiting subscribers. The first subscriber connects the replayed
     * source; when the last one leaves, an uncommitted editor is aborted.
     */
    class ObservableEditor implements Observable.OnSubscribe<Void>
    {
        private final SerialSubscription connection = new SerialSubscription();
        private final String key;
        private DiskLruCache.Editor editor;
        private ConnectableObservable<Void> source;
        private int subscriptions;

        public ObservableEditor(String key, DiskLruCache.Editor editor) throws IOException
        {
            this.key = key;
            this.editor = editor;
            // The output stream is opened now, but the loader only starts on connect. Replay lets
            // late joiners still see the completion.
            try
            {
                this.source = loader.load(key, editor.newOutputStream(ENTRY_INDEX))
                        .toObservable()
                        .doOnError(throwable -> abort(throwable))
                        .flatMap(aVoid -> commit(aVoid))
                        .replay();
            }
            catch (IOException e)
            {
                editor.abortUnlessCommitted();
                throw e;
            }
        }

        final Observable<Void> commit(Void aVoid)
        {
            lock.lock();
            try
            {
                // A null editor means the entry was already aborted or cancelled, so nothing is
                // committed.
                if (editor != null)
                {
                    try
                    {
                        editor.commit();
                    }
                    catch (IOException e)
                    {
                        return Observable.error(e);
                    }
                    finally
                    {
                        // Runs even when commit throws, so a failed entry is never left
                        // registered.
                        editors.remove(key);
                        editor = null;
                    }
                }
                // This single Void value is what makes get re-read the entry.
                return Observable.just(null);
            }
            finally
            {
                lock.unlock();
            }
        }

        final void abort(Throwable throwable)
        {
            lock.lock();
            try
            {
                if (editor != null)
                {
                    logger.warn("Aborting key: {}", key, throwable);
                    editor.abortUnlessCommitted();
                    editors.remove(key);
                    editor = null;
                }
            }
            finally
            {
                lock.unlock();
            }
        }

        final void unsubscribed()
        {
            lock.lock();
            try
            {
                // When the count reaches zero no one is waiting for the data, so the load is
                // cancelled.
                if (--subscriptions == 0)
                {
                    if (editor != null)
                    {
                        logger.info("Cancelling key: {}", key);
                        editor.abortUnlessCommitted();
                        editors.remove(key);
                        editor = null;
                    }
                    connection.unsubscribe();
                }
            }
            finally
            {
                lock.unlock();
            }
        }

        @Override
        public void call(Subscriber<? super Void> subscriber)
        {
            // Confirm that call and unsubscribe happen under lock
            Preconditions.checkState(lock.isHeldByCurrentThread());
            subscriber.add(Subscriptions.create(() -> unsubscribed()));
            source.unsafeSubscribe(Subscribers.wrap(subscriber));
            // Subscribing before connecting lets the first subscriber see every emission.
            if (++subscriptions == 1)
            {
                //noinspection Convert2MethodRef
                source.connect(subscription -> connection.set(subscription));
            }
        }
    }
}
