/*
 * Unwraps the server's BaseEntity envelope for every repository request. It retries failed calls
 * and turns non-success error codes into typed exceptions.
 */
package com.fenvetor.watermarkdog.retrofit.repository;

import android.accounts.NetworkErrorException;

import com.aries.library.fast.retrofit.FastRetryWhen;
import com.aries.library.fast.retrofit.FastTransformer;
import com.fenvetor.watermarkdog.base.BaseEntity;
import com.fenvetor.watermarkdog.retrofit.exception.CustomServiceException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.security.auth.login.LoginException;

public abstract class BaseRepository {

    /**
     * Retry is attached before flatMap, so FastRetryWhen only sees failures from the upstream
     * call. Errors built from the envelope below reach the subscriber without a retry. Scheduler
     * switching wraps the whole chain.
     */
    protected <T> Observable<T> transform(Observable<BaseEntity<T>> transform) {
        return FastTransformer.switchSchedulers(
                transform.retryWhen(new FastRetryWhen())
                        .flatMap((Function<BaseEntity<T>, ObservableSource<T>>) baseEntity -> {
                            //服务器错误
                            if (baseEntity == null) {
                                return Observable.error(new NetworkErrorException());
                            }
                            // errCode 0 means success. 84000 maps to LoginException, and any other
                            // value maps to CustomServiceException; each carries the server
                            // message.
                            if (baseEntity.errCode == 0) {
                                // Observable.just rejects null, so a success envelope without
                                // data (a write operation) yields "" as its item.
                                return Observable.just(baseEntity.data != null ? baseEntity.data : (T) "");
                            } else if (baseEntity.errCode == 84000) {
                                return Observable.error(new LoginException(baseEntity.message));
                            } else {
                                return Observable.error(new CustomServiceException(baseEntity.message));
                            }
                        })
        );
    }
}
