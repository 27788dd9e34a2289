/*
 * Starts the app to MainActivity, switches to the courses tab, and checks the teach list that the
 * StandIn rule's server returns. Section headers and footers take the full width of a three-span
 * grid, and each item takes one column. Tapping an item's image opens WebKitWebViewActivity with
 * the item's title and a page URL built on the server's base.
 */
package com.fenvetor.watermarkdog.module.course;

import static com.fenvetor.watermarkdog.AppRun.nextStarted;
import static com.fenvetor.watermarkdog.AppRun.startToMain;
import static com.fenvetor.watermarkdog.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The courses tab: the server's teach list as a sectioned three-column grid. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test
    public void teachListIsASectionedGridAndAnItemOpensItsPage() {
        MainActivity main = startToMain();
        // Takes the LoginActivity start from launch off the queue, so the later nextStarted check
        // sees only what the tap opens.
        nextStarted(LoginActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        // Fragment index 1 is taken as the course tab's fragment once rb_course has been clicked.
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // Polls until the adapter is set and position 1 has a laid-out holder, which means the
        // list has arrived and been bound.
        waitUntil("no teach list", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        // 去水印教程: header, 2 items, footer; 剪辑教程: header, 1 item, footer.
        assertEquals(7, list.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        // Worked: header 3, two items 1 each, footer 3, header 3, one item 1, footer 3. Each
        // header or footer alone fills the three spans.
        assertEquals("3: 3 1 1 3 3 1 3", grid.getSpanCount() + ": " + spans.getSpanSize(0) + " " + spans.getSpanSize(1) + " " + spans.getSpanSize(2) + " "
                + spans.getSpanSize(3) + " " + spans.getSpanSize(4) + " " + spans.getSpanSize(5) + " " + spans.getSpanSize(6));
        assertEquals("去水印教程", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText());

        // The click goes to the item's iv_image view, so the page opens from the image rather than
        // the whole row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        Intent page = nextStarted(WebKitWebViewActivity.class);
        assertEquals("抖音视频去水印", page.getStringExtra("title"));
        assertEquals(standIn.server.base + "page/teach_1", page.getStringExtra("url"));
    }
}
