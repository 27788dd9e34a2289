/*
 * Feeds BaseRepository.transform hand-made BaseEntity envelopes and checks what each becomes
 * downstream: the data string, an empty string for null data, or an exception chosen by errCode.
 * Before each test the IO and main-thread schedulers are replaced with trampoline, and they are
 * reset afterwards, so transform's thread changes run inline and test() sees the results at once.
 */
package com.fenvetor.watermarkdog.retrofit.repository;

import android.accounts.NetworkErrorException;

import com.fenvetor.watermarkdog.base.BaseEntity;
import com.fenvetor.watermarkdog.retrofit.exception.CustomServiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.security.auth.login.LoginException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {
    /**
     * An anonymous subclass, used only to reach transform.
     */
    private final BaseRepository repository = new BaseRepository() {
    };

    @Before
    public void runOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sets the envelope's public fields directly, as a parsed response would.
     */
    private static BaseEntity<String> envelope(int errCode, String message, String data) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.errCode = errCode;
        entity.message = message;
        entity.data = data;
        return entity;
    }

    private TestObserver<String> transform(BaseEntity<String> entity) {
        return repository.transform(Observable.just(entity)).test();
    }

    @Test
    public void envelopeGivesDataOrTheErrorItsCodeStandsFor() {
        transform(envelope(0, "ok", "payload")).assertResult("payload");
        // A success with null data still emits, as an empty string.
        transform(envelope(0, "ok", null)).assertResult("");
        // Code 84000 becomes a LoginException carrying the server's message.
        transform(envelope(84000, "请先登录", null)).assertError(e -> e instanceof LoginException && e.getMessage().equals("请先登录"));
        // Another non-zero code, 500 here, becomes a CustomServiceException with the message.
        transform(envelope(500, "链接无法解析", null)).assertError(e -> e instanceof CustomServiceException && e.getMessage().equals("链接无法解析"));
        // RxJava's own sources refuse null, so this request hands its observer a null envelope directly.
        Observable<BaseEntity<String>> nullBody = new Observable<BaseEntity<String>>() {
            @Override
            protected void subscribeActual(Observer<? super BaseEntity<String>> observer) {
                // onSubscribe must come before onNext under the Observer contract.
                observer.onSubscribe(Disposables.empty());
                observer.onNext(null);
                observer.onComplete();
            }
        };
        // A null envelope is reported as a NetworkErrorException.
        repository.transform(nullBody).test().assertError(NetworkErrorException.class);
    }
}
