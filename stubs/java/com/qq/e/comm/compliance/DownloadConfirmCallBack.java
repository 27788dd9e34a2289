// Stands in for the GDT ad SDK's DownloadConfirmCallBack (com.qq.e): the user's answer to an ad's download.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
