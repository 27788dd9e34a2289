/*
 * Checks the home tab of MainActivity as reached from the app's start, using the lists cached in
 * LocalSpUtil and the StandIn rule's server. The first test walks through the tools and modules
 * grids, the target of each banner page, the storage-permission dialog and the video picker. It
 * then covers a banner with no cached pages and the login-gated banner page once a user is saved.
 * The second test loads single-colour pictures and reads one pixel to tell which load a reused
 * view ends with. The third reads the picture selector's shared config after each
 * ImagePickerHelper call.
 */
package com.fenvetor.watermarkdog.module.home;

import static com.fenvetor.watermarkdog.AppRun.assertNothingStarted;
import static com.fenvetor.watermarkdog.AppRun.lastToast;
import static com.fenvetor.watermarkdog.AppRun.nextStarted;
import static com.fenvetor.watermarkdog.AppRun.startToMain;
import static com.fenvetor.watermarkdog.AppRun.tap;
import static com.fenvetor.watermarkdog.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.adapter.VideoToolsAdapter;
import com.fenvetor.watermarkdog.base.LGBaseViewHolder;
import com.fenvetor.watermarkdog.base.LGViewHolder;
import com.fenvetor.watermarkdog.entity.HomeModuleInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.helper.ImagePickerHelper;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.home.removemark.RemoveWaterMarkActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.AboutActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ms.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The home tab after the app's start: grids and banner from the cached server data, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test
    public void gridsAndBannerShowTheCacheAndEachTapOpensItsScreen() throws Exception {
        MainActivity main = startToMain();
        // Startup also opens LoginActivity. Taking it off the queue here keeps each later
        // nextStarted aimed at what a tap opens.
        nextStarted(LoginActivity.class);
        RecyclerView tools = main.findViewById(R.id.recyclerView), modules = main.findViewById(R.id.Recycler_video);
        // The grid sizes are compared with the cached lists, so each adapter must hold every
        // cached entry.
        assertEquals(LocalSpUtil.getHomeTools().size(), tools.getAdapter().getItemCount());
        assertEquals(LocalSpUtil.getHomeModules().size(), modules.getAdapter().getItemCount());
        assertEquals("视频镜像", text(item(tools, 0), R.id.name));
        assertEquals("视频去水印", text(item(modules, 0), R.id.item_Title));

        // Banner pages from the server: 1 web page, 3 web page after login, 2 another app, 0 nothing.
        Banner banner = main.findViewById(R.id.banner);
        // Auto-play is stopped so the pager stays on the page that tapBannerPage moves it to.
        banner.stopAutoPlay();
        tapBannerPage(banner, 0);
        assertWebPage(nextStarted(WebKitWebViewActivity.class), "新手教程", standIn.server.base + "page/guide");
        tapBannerPage(banner, 1);
        // With no user saved, page 1 toasts a prompt and opens login instead of its web page. It
        // is tapped again at the end, after a user has been saved.
        assertEquals("请先登录", lastToast());
        nextStarted(LoginActivity.class);
        ComponentName partner = new ComponentName("com.example.partner", "com.example.partner.Main");
        // The launcher activity is registered with the package manager, so the launch intent from
        // banner page 2 resolves to it.
        install(partner, new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        tapBannerPage(banner, 2);
        assertEquals(partner, shadowOf(app).getNextStartedActivity().getComponent());
        tapBannerPage(banner, 3);
        assertNothingStarted();

        // Tool 6 opens the FAQ page from the same server base.
        item(tools, 6).performClick();
        assertWebPage(nextStarted(WebKitWebViewActivity.class), "常见问题", standIn.server.base + "page/faq");

        // A built-in tool without the storage permission: the dialog leads to the app's settings page.
        IntentFilter settings = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.addDataScheme("package");
        // An activity for the app-details action with the package scheme lets that intent resolve
        // when the dialog's button is tapped.
        install(new ComponentName("com.android.settings", "com.android.settings.AppDetails"), settings, Intent.CATEGORY_DEFAULT);
        // No media permission has been granted yet, so tapping the first module is expected to
        // show the settings dialog instead of the picker.
        item(modules, 0).performClick();
        tap(main, "前往设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // With it, the picked video opens the tool; a picked file that is gone opens nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        File video = new File(app.getCacheDir(), "picked.mp4");
        // The picked file must exist; one byte is enough for the tool to open with its path.
        Files.write(video.toPath(), new byte[]{1});
        pickVideo(main, item(modules, 0), video);
        assertEquals(video.getPath(), nextStarted(RemoveWaterMarkActivity.class).getStringExtra("path"));
        // This path is never written, so the app must toast that the file does not exist and start
        // nothing.
        pickVideo(main, item(modules, 0), new File(app.getCacheDir(), "gone.mp4"));
        assertEquals("文件不存在", lastToast());
        assertNothingStarted();

        // No banner cached: one placeholder page, and tapping it opens nothing.
        LocalSpUtil.saveBannerList(new ArrayList<>());
        // A new MainActivity builds its banner again from the emptied cache.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted(LoginActivity.class);
        Banner placeholder = again.findViewById(R.id.banner);
        assertEquals(1, ((ViewPager) placeholder.getChildAt(0)).getAdapter().getCount());
        tapBannerPage(placeholder, 0);
        assertNothingStarted();

        // Once a user with an open_id is saved, page 1 of the first banner opens the activity page
        // with that id as a query, e.g. "page/activity?open_id=home-user".
        UserInfo user = new UserInfo();
        user.setOpen_id("home-user");
        LocalSpUtil.saveUserInfo(user);
        tapBannerPage(banner, 1);
        assertWebPage(nextStarted(WebKitWebViewActivity.class), "会员活动", standIn.server.base + "page/activity?open_id=home-user");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecycledCardShowsItsOwnItemsPictureAndAClearedViewLetsGoOfIt() throws Exception {
        MainActivity main = startToMain();
        nextStarted(LoginActivity.class);
        RecyclerView modules = main.findViewById(R.id.Recycler_video);
        VideoToolsAdapter adapter = (VideoToolsAdapter) modules.getAdapter();
        LGViewHolder card = (LGViewHolder) modules.findViewHolderForAdapterPosition(0);
        ImageView picture = card.getView(R.id.item_ivBg);
        Ui.until(() -> picture.getDrawable() != null);
        int own = colour(picture);
        // The picture URLs name their colour: removing everything up to "/img/" and the ".png"
        // suffix leaves a hex code. For example, "img/00FF00.png" gives "#00FF00".
        assertEquals(Color.parseColor("#" + adapter.getData().get(0).getImage_url().replaceAll(".*/img/|\\.png", "")), own);

        // Bound to a picture still loading, then back to its own (cached) one: the late load stays out.
        HomeModuleInfo other = new HomeModuleInfo();
        other.setImage_url(standIn.server.base + "img/00FF00.png");
        adapter.addData(other);
        // The holder is bound to a new item whose picture has not loaded and is rebound to item 0
        // at once. After 1.5 s it must still show item 0's colour, so the late green load must not
        // land on it.
        adapter.onBindViewHolder(card, adapter.getItemCount() - 1);
        adapter.onBindViewHolder(card, 0);
        Ui.idleFor(1500);
        assertEquals(own, colour(picture));

        // A header-row holder built directly and given a 300x300 size, since Glide waits for a
        // view's size before loading into it.
        LGBaseViewHolder row = LGBaseViewHolder.get(main, null, modules, R.layout.frag_home_header_item, 0);
        row.getConvertView().measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        row.getConvertView().layout(0, 0, 300, 300);
        ImageView rowPicture = row.getView(R.id.item_ivBg);
        row.setImageUrlGlide(R.id.item_ivBg, standIn.server.base + "img/0000FF.png");
        // The same race through setImageUrlGlide: the blue load started first must not replace
        // item 0's picture requested after it.
        row.setImageUrlGlide(R.id.item_ivBg, adapter.getData().get(0).getImage_url());
        Ui.idleFor(1500);
        assertEquals(own, colour(rowPicture));

        // Glide clears the load (another load or a recycled row): the view no longer shows that bitmap, and no toast.
        card.setImageUrl(R.id.item_ivBg, standIn.server.base + "img/FF00FF.png");
        // Waiting for magenta (FF00FF) confirms this load finished before it is cleared.
        Ui.until(() -> picture.getDrawable() != null && colour(picture) == Color.MAGENTA);
        Glide.with(app).clear(picture);
        assertNull(picture.getDrawable());
        // Clearing the load must not cause a toast.
        assertNull(Ui.toast());
    }

    @Test
    public void pickersTakeTheAskedNumberOfFiles() {
        // Each call opens the picture selector; its config is read from the library's shared
        // SelectorProviders instance, so each check sees the latest call.
        ImagePickerHelper picker = new ImagePickerHelper(Robolectric.setupActivity(AboutActivity.class));
        picker.selectVideo(1, 3, (code, paths) -> {
        });
        // Worked: selectVideo(1, 3) gives multiple mode with a maximum of 3, and (1, 1) gives
        // single mode with 1. selectPicture(2, 4) gives multiple mode with 4. The first argument
        // is not checked here.
        assertEquals(SelectModeConfig.MULTIPLE + " 3", modeAndCount());
        picker.selectVideo(1, 1, (code, paths) -> {
        });
        assertEquals(SelectModeConfig.SINGLE + " 1", modeAndCount());
        picker.selectPicture(2, 4, (code, paths) -> {
        });
        assertEquals(SelectModeConfig.MULTIPLE + " 4", modeAndCount());
    }

    /** The open picker's selection mode and maximum count. */
    private static String modeAndCount() {
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        return config.selectionMode + " " + config.maxSelectNum;
    }

    private static int colour(ImageView view) {
        // Reads only the top-left pixel; the test's pictures are single colours, so one pixel is
        // enough to identify them. Throws ClassCastException if the drawable is not a
        // BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertWebPage(Intent intent, String title, String url) {
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    /** Shows the page at that position and taps it (the page that fills the pager is the shown one). */
    private static void tapBannerPage(Banner banner, int position) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        // Gives the page change time to settle before the children's positions are read.
        waitFor(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Neighbouring pages are children too, so only the child whose left edge equals the
            // scroll offset is clicked, which is the page filling the pager.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }

    /** Another app's screen on the device (the host's part). */
    private void install(ComponentName component, IntentFilter filter, String category) {
        // The category is added to the caller's filter, which keeps it. Both the activity and that
        // filter must be registered for matching intents to resolve.
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Taps the tool, and the picker (the host's part) answers with the file. */
    private static void pickVideo(Activity main, View tool, File file) {
        waitFor(1000); // the picker ignores a second open within 600 ms
        tool.performClick();
        Intent picker = nextStarted(PictureSelectorSupporterActivity.class);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(Uri.fromFile(file).toString(), "video/mp4"));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Gives the app time to handle the result before the caller checks what it started.
        waitFor(100);
    }
}
