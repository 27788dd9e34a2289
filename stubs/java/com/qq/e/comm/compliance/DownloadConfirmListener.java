// Stands in for the GDT ad SDK's DownloadConfirmListener (com.qq.e): asks the user before an ad's
// download. The ad stand-in never has an ad, so it is never asked.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
