// Stand-in for FastLib's FastObserver (com.aries.library.fast.retrofit): results to _onNext, errors to _onError,
// which hands them to the app's HttpRequestControl.
package com.aries.library.fast.retrofit;

import com.aries.library.fast.FastManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FastObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void _onNext(T t);

    public void _onError(Throwable e) {
        FastManager.getInstance().getHttpRequestControl().httpRequestError(null, e);
    }
}
