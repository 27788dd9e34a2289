// Stand-in for FastLib's FastRetryWhen (com.aries.library.fast.retrofit): retries a request that failed on the
// network (an IOException) up to MAX_RETRY times, DELAY_MS apart; other errors pass straight on.
package com.aries.library.fast.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class FastRetryWhen implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRY = 2;
    private static final long DELAY_MS = 500;
    private int mRetries;

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(e -> e instanceof IOException && mRetries++ < MAX_RETRY
                ? Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS) : Observable.error(e));
    }
}
