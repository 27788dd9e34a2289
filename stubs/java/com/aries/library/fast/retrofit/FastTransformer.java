// Stand-in for FastLib's FastTransformer (com.aries.library.fast.retrofit).
package com.aries.library.fast.retrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FastTransformer {

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable<T> switchSchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
