/*
 * Checks under Robolectric that SpanUtils.spannable turns two index ranges of the privacy policy
 * string into two clickable spans on the TextView. It also checks that each span's callback
 * reports that range's index in the list, not the order in which spans are clicked.
 */
package com.fenvetor.watermarkdog.util;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenvetor.watermarkdog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {

    @Test
    public void privacyLinksCoverTheirWordsAndReportTheirPosition() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        String text = tv.getResources().getString(R.string.str_privacy_policy_content);
        List<Integer> clicked = new ArrayList<>();
        // The ranges 42–48 and 49–55 must cover exactly the two bracketed titles in the string
        // resource, so they have to move if that text changes. The callback receives the index of
        // each range in this list.
        SpanUtils.spannable(tv, text, "#74B49B",
                Arrays.asList(new SpanUtils.SpanIndex(42, 48), new SpanUtils.SpanIndex(49, 55)), clicked::add);

        Spanned shown = (Spanned) tv.getText();
        // The checks below take spans[0] as the span of the first range and spans[1] as the span
        // of the second.
        ClickableSpan[] spans = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《用户协议》", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", shown.subSequence(shown.getSpanStart(spans[1]), shown.getSpanEnd(spans[1])).toString());
        // The second span is clicked first, so the recorded list [1, 0] shows that each value
        // comes from the span's range index and not from the click order.
        spans[1].onClick(tv);
        spans[0].onClick(tv);
        assertEquals(Arrays.asList(1, 0), clicked);
    }
}
