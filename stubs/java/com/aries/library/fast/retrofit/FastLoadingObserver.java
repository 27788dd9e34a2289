// Stand-in for FastLib's FastLoadingObserver (com.aries.library.fast.retrofit): a FastObserver that shows the
// loading dialog on the current activity, with the given text, until the request ends.
package com.aries.library.fast.retrofit;

import android.app.Activity;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.util.FastStackUtil;
import com.aries.library.fast.widget.FastLoadDialog;

import io.reactivex.disposables.Disposable;

public abstract class FastLoadingObserver<T> extends FastObserver<T> {
    private final CharSequence mMessage;
    private FastLoadDialog mDialog;

    public FastLoadingObserver() {
        this(null);
    }

    public FastLoadingObserver(CharSequence message) {
        mMessage = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Activity activity = FastStackUtil.getInstance().getCurrent();
        if (activity == null) return;
        mDialog = FastManager.getInstance().getLoadingDialog().createLoadingDialog(activity);
        if (mMessage != null) mDialog.setMessage(mMessage);
        mDialog.show();
    }

    @Override
    public void onNext(T t) {
        dismiss();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
