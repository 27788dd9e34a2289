// Stands in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg): turns the run's stream into
// finish / progress / cancel / error callbacks.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.CancellationException;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<long[]> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(long[] progress) {
        onProgress((int) progress[0], progress[1]);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof CancellationException) onCancel();
        else onError(t.getMessage());
    }
}
