// Share stand-in for UMeng share's ShareAction: no platform can share here, so open() says so in a toast.
package com.umeng.socialize;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Context context;
    private UMWeb media;
    private SHARE_MEDIA[] platforms;

    public ShareAction(Context context) {
        this.context = context;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public void open(ShareBoardConfig config) {
        Toast.makeText(context, "没有可用的分享平台", Toast.LENGTH_SHORT).show();
    }
}
