/*
 * Drives custom widgets under Robolectric with synthetic drags and checks the limits they keep:
 * RangeSeekBar thumbs and their minimum gap, RectView boxes, VideoCutProgressView times, the
 * FrameOverlayView crop frame, and SectionedSpanSizeLookup spans for CourseAdapter sections. Each
 * view gets a fixed size before it is touched, because every expected number is worked out from
 * that size. The drag helper moves straight from start to end point, so each gesture is a single
 * jump.
 */
package com.fenvetor.watermarkdog.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvetor.watermarkdog.adapter.CourseAdapter;
import com.fenvetor.watermarkdog.entity.TeachInfo;
import com.fenvetor.watermarkdog.widget.rectview.RectView;
import com.fenvetor.watermarkdog.widget.sectioned.SectionedSpanSizeLookup;
import com.fenvetor.watermarkdog.widget.videocutprogressview.VideoCutProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one ACTION_DOWN, one ACTION_MOVE to the target and one ACTION_UP there, at event times
     * 0, 10 and 20 ms. The final 0 is the meta state.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void rangeSeekBarThumbsStayInRangeAndMinCutApart() {
        RangeSeekBar bar = new RangeSeekBar(app, 0L, 10000L);
        // The test takes 12 dp, converted to px, as the thumb width. The layout width is 1000 px
        // plus one thumb, which leaves 1000 px of travel for 0–10000 ms, with thumb centres at
        // thumb/2 and 1000 + thumb/2.
        float thumb = 12 * app.getResources().getDisplayMetrics().density;
        bar.layout(0, 0, (int) (1000 + thumb), 100); // 1 px = 10 ms
        bar.setMin_cut_time(2000L);
        bar.setNotifyWhileDragging(true);
        List<String> events = new ArrayList<>();
        bar.setOnRangeSeekBarChangeListener((b, min, max, action, isMin, pressed) ->
                events.add(action + " " + pressed + " " + isMin + " " + min + "-" + max));

        // Pulls the max thumb from 10000 ms to x = 300 + thumb/2, which is 3000 ms. The expected
        // events are action 0 on down, 2 on move and 1 on up, all tagged MAX with isMin false.
        drag(bar, 1000 + thumb / 2, 50, 300 + thumb / 2, 50);
        // Drags the min thumb to x = 5000, far past the max thumb at 3000 ms. The 2000 ms minimum
        // cut holds it at 3000 − 2000 = 1000 ms, as the last two events show.
        drag(bar, thumb / 2, 50, 5000, 50);
        assertEquals(Arrays.asList("0 MAX false 0-10000", "2 MAX false 0-3000", "1 MAX false 0-3000",
                "0 MIN true 0-3000", "2 MIN true 1000-3000", "1 MIN true 1000-3000"), events);

        // Selections outside the bar's 0–10000 ms range are clamped to its ends.
        bar.setSelectedMinValue(-500L);
        bar.setSelectedMaxValue(20000L);
        assertEquals(0L, bar.getSelectedMinValue());
        assertEquals(10000L, bar.getSelectedMaxValue());
    }

    @Test
    public void watermarkBoxDrawnUpLeftResizesByItsHandleAndATapOnDeleteRemovesIt() {
        RectView boxes = new RectView(app);
        boxes.layout(0, 0, 1000, 1000);
        // An up-left drag in a 1000×1000 view draws a box with its corners at (600,600) and
        // (300,300).
        drag(boxes, 600, 600, 300, 300);
        drag(boxes, 300, 300, 200, 200); // the top-left handle: the opposite corner stays
        // The RectF is copied and sorted, so the comparison holds whichever corner order the view
        // stores after an up-left draw.
        RectF box = new RectF(boxes.getRectFList().get(0).getRectF());
        box.sort();
        assertEquals(new RectF(200, 200, 600, 600), box);
        // After the resize, (600,200) is the box's top-right corner. A tap there empties the list,
        // so the test treats this point as the delete control.
        boxes.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 600, 200, 0));
        boxes.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 600, 200, 0));
        assertEquals(0, boxes.getRectFList().size());
    }

    @Test
    public void cutRangeTimesStartAtTheTrackAndKeepTheLimitsOnAFastDrag() {
        VideoCutProgressView cut = cutView(); // 10 s over a 1000 px track between 10 px handles
        assertEquals("0.0-10000.0", cut.getStartTime() + "-" + cut.getEndTime());
        // x = 5 is the centre of the left handle, and 1015 lies on the right handle (1010–1020).
        // The left handle stops 2000 ms short of the end, so start = 10000 − 2000 = 8000 and the
        // chosen time is 2000.
        drag(cut, 5, 50, 1015, 50); // the left handle past the right one: held 2 s before it
        assertEquals("8000.0-10000.0 2000.0", cut.getStartTime() + "-" + cut.getEndTime() + " " + cut.getChooseTime());

        cut = cutView();
        cut.setVideoMaxTime(5000L);
        // Pulls the right handle in from the end. The next drag starts on it again at x = 505 and
        // pushes it right, and the 5000 ms maximum set above caps the chosen length while the
        // start stays at 0.
        drag(cut, 1015, 50, 510, 50);
        drag(cut, 505, 50, 900, 50); // from 4.9 s far right: held at 5 s
        assertEquals("0.0-5000.0 5000.0", cut.getStartTime() + "-" + cut.getEndTime() + " " + cut.getChooseTime());
    }

    /**
     * Measures, lays out and draws the view once at 1020×100 on an offscreen bitmap. The expected
     * times in the test above are worked out for this width.
     */
    private VideoCutProgressView cutView() {
        VideoCutProgressView cut = new VideoCutProgressView(app);
        cut.measure(View.MeasureSpec.makeMeasureSpec(1020, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        cut.layout(0, 0, 1020, 100);
        cut.draw(new Canvas(Bitmap.createBitmap(1020, 100, Bitmap.Config.ARGB_8888)));
        return cut;
    }

    @Test
    public void cropFrameStaysInsideItsBoundsAndKeepsItsRatio() {
        FrameOverlayView view = new FrameOverlayView(app, null);
        // Starts the frame filling its whole 400×300 bounds.
        view.initFrameRect(400, 300);
        assertEquals(new Rect(0, 0, 400, 300), view.getFrameRect());

        drag(view, 400, 300, 200, 100); // right-bottom corner in
        assertEquals(new Rect(0, 0, 200, 100), view.getFrameRect());
        // A grab inside the 200×100 frame at (100,50) moves the whole frame. The far target is
        // clamped, so the frame ends against the bottom-right bound at 200..400 by 200..300.
        drag(view, 100, 50, 1000, 1000); // moved far out: stops at the bounds
        assertEquals(new Rect(200, 200, 400, 300), view.getFrameRect());
        // Dragging the top-left corner to (−100,−100) stops at 0,0, so the frame fills the bounds
        // again.
        drag(view, 200, 200, -100, -100); // left-top corner out: grows to the bounds only
        assertEquals(new Rect(0, 0, 400, 300), view.getFrameRect());

        view.setRatio(16, 9);
        // At full width 400, a 16:9 frame is 400·9/16 = 225 high. Centred in 300, its top is 75/2
        // = 37.5, truncated to 37, and its bottom is 37 + 225 = 262.
        assertEquals(new Rect(0, 37, 400, 262), view.getFrameRect());
        drag(view, 400, 262, 1000, 1000); // at the bounds already: stays 16:9
        assertEquals(new Rect(0, 37, 400, 262), view.getFrameRect());
    }

    @Test
    public void sectionHeadersAndFootersSpanTheRowItemsOneCell() {
        // Builds three sections with 2, 1 and 0 children, and the empty one gets a null child
        // list.
        List<TeachInfo> sections = new ArrayList<>();
        for (int count : new int[]{2, 1, 0}) {
            TeachInfo section = new TeachInfo();
            section.setChild(count == 0 ? null : new ArrayList<>(Collections.nCopies(count, new TeachInfo.TeachBean())));
            sections.add(section);
        }
        CourseAdapter adapter = new CourseAdapter(app, sections);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(adapter, new GridLayoutManager(app, 3));

        int[] spans = new int[adapter.getItemCount()];
        for (int i = 0; i < spans.length; i++) spans[i] = lookup.getSpanSize(i);
        // Each section gives a header, its items and a footer, even when its child list is null.
        // Headers and footers take all 3 columns and items take 1, so the 4 + 3 + 2 = 9 positions
        // read [3,1,1,3], [3,1,3], [3,3].
        assertArrayEquals(new int[]{3, 1, 1, 3, 3, 1, 3, 3, 3}, spans);
    }
}
