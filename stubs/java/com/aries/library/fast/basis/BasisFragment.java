// Stand-in for FastLib's BasisFragment (com.aries.library.fast.basis): an RxFragment (so bindUntilEvent works)
// with mContext and the hooks FastTitleFragment runs.
package com.aries.library.fast.basis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BasisFragment extends RxFragment {
    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    public void beforeSetContentView() {
    }

    public abstract int getContentLayout();

    public abstract void initView(Bundle savedInstanceState);

    public void loadData() {
    }
}
