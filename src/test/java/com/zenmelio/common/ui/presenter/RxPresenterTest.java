/*
 * Drives RxPresenter's lifecycle by hand around a PublishSubject. Items emitted before onResume or
 * after onPause are held, then delivered in order on the next onResume. onDestroy ends every
 * subscription passed to register, which leaves the subject with no observers.
 */
package com.zenmelio.common.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.subjects.PublishSubject;

public class RxPresenterTest {

    @Test
    public void deliversOnlyWhileResumedAndUnsubscribesOnDestroy() {
        RxPresenter presenter = new RxPresenter();
        PublishSubject<Integer> source = PublishSubject.create();
        List<Integer> received = new ArrayList<>();
        // register hands the subscription to the presenter, so onDestroy can end it.
        presenter.register(source.lift(presenter.<Integer>pauseWhileNotResumed()).subscribe(received::add));

        source.onNext(1);
        source.onNext(2);
        assertEquals(0, received.size());
        presenter.onResume();
        source.onNext(3);
        assertEquals(Arrays.asList(1, 2, 3), received);

        presenter.onPause();
        source.onNext(4);
        assertEquals(3, received.size());
        presenter.onResume();
        assertEquals(Arrays.asList(1, 2, 3, 4), received);

        presenter.onDestroy();
        assertFalse(source.hasObservers());
    }
}
