/*
 * Walks from the home tool list into the master-secret list and checks its paging against the
 * server's four entries. It then checks that an entry needs a login and then VIP, and that a free
 * entry opens an article whose title, view count, date and HTML body match the server data. The
 * loaded helper waits on the screen's page counter, the refresh layout going idle and the adapter
 * count together, because each load finishes asynchronously.
 */
package com.fenvetor.watermarkdog.module.home.master;

import static com.fenvetor.watermarkdog.AppRun.nextStarted;
import static com.fenvetor.watermarkdog.AppRun.startToMain;
import static com.fenvetor.watermarkdog.AppRun.tap;
import static com.fenvetor.watermarkdog.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Master secrets (home tool daka): paged list, VIP gate, and the decrypted article. */
@RunWith(RobolectricTestRunner.class)
public class MasterSecretActivityTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test
    public void pagesLoadVipEntriesAreGatedAndAnArticleOpensDecrypted() {
        MainActivity main = startToMain();
        // A login screen is expected to have started on the way into main; the tool at position 5
        // opens the secret list.
        nextStarted(LoginActivity.class);
        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(5).itemView.performClick();
        MasterSecretActivity secrets = Robolectric.buildActivity(MasterSecretActivity.class, nextStarted(MasterSecretActivity.class)).setup().get();
        RecyclerView list = secrets.recyclerView;
        // The server pages its 4 entries by 3: first page on open, load more until a page comes empty, refresh.
        loaded(secrets, 1, 3);
        secrets.refreshLayout.autoLoadMore();
        loaded(secrets, 2, 4);
        secrets.refreshLayout.autoLoadMore();
        loaded(secrets, 3, 4);
        secrets.refreshLayout.autoRefresh();
        loaded(secrets, 1, 3);

        // With no user, entry 1 starts LoginActivity; after a LoginSuccessEvent for a non-VIP
        // user, the same entry shows the VIP dialog instead.
        item(list, 1).performClick();
        nextStarted(LoginActivity.class);
        UserInfo user = new UserInfo();
        user.setOpen_id("not-vip");
        EventBus.getDefault().post(new LoginSuccessEvent(user));
        item(list, 1).performClick();
        tap(secrets, "开通会员");
        nextStarted(OpenVipActivity.class);

        // Entry 0 opens its article without VIP.
        item(list, 0).performClick();
        MasterSecretArticleActivity article = Robolectric.buildActivity(MasterSecretArticleActivity.class, nextStarted(MasterSecretArticleActivity.class)).setup().get();
        waitUntil("no article", () -> article.title.getText().length() > 0);
        assertEquals("短视频开头三秒怎么拍", article.title.getText().toString());
        assertEquals("1280 人看过", article.lookNum.getText().toString());
        // The expected date is built from the same millisecond value with the default time zone
        // and the pattern yyyy-MM-dd.
        assertEquals("发布时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000000000L)), article.createTime.getText().toString());
        // The body reaches the web view as loaded data, and it must be exactly this HTML.
        assertEquals("<h3>开头三秒</h3><p>先给结果，再讲过程。</p>", shadowOf(article.x5Webview).getLastLoadData().data);
    }

    /**
     * Page, idle refresh state and item count must all match at once; for example, page 3 with 4
     * items means the empty third page left the list unchanged.
     */
    private static void loaded(MasterSecretActivity secrets, int page, int count) {
        waitUntil("page " + page + " did not load", () -> secrets.PAGE == page
                && secrets.refreshLayout.getState() == RefreshState.None && secrets.recyclerView.getAdapter().getItemCount() == count);
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
