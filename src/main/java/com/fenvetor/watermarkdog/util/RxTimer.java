/*
 * Wraps one RxJava interval subscription in a field, so a caller can start, restart and stop it
 * through a single RxTimer.
 */
package com.fenvetor.watermarkdog.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Repeating timer on the main thread: calls back with the tick count 0, 1, 2, ... until
 * cancelled.
 */
public class RxTimer {
    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    public void interval(long initialDelay, long period, TimeUnit unit, RxAction action) {
        // Cancelling first keeps at most one subscription alive per instance; otherwise the
        // earlier timer would keep firing.
        cancel();
        disposable = Observable.interval(initialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
