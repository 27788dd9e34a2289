/*
 * Base title-bar activity that collects the RxJava Disposables passed to subscribe and disposes
 * them all in onDestroy, before the framework's teardown runs.
 */
package com.fenvetor.watermarkdog.base;

import android.os.Bundle;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.ui.view.title.TitleBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseFastTitleActivity extends FastTitleActivity {

    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void setTitleBar(TitleBarView titleBarView) {

    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void onDestroy() {
        unsubscribe();
        super.onDestroy();
    }

    public void subscribe(Disposable subscription) {
        this.mDisposables.add(subscription);

    }

    public void unsubscribe() {
        // After dispose, the composite reports isDisposed, so repeat calls do nothing. Any
        // Disposable added through subscribe after that point is disposed at once by
        // CompositeDisposable.
        if (this.mDisposables != null && !mDisposables.isDisposed()) {
            this.mDisposables.dispose();
            this.mDisposables.clear();
        }

    }
}
