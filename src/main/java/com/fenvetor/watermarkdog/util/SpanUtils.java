/*
 * Makes chosen character ranges of a string clickable, coloured and non-underlined in a TextView.
 * Each start/end pair in the list gets its own ClickableSpan, and a click reports that pair's
 * position in the list to the listener.
 */
package com.fenvetor.watermarkdog.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SpanUtils {

    public static void spannable(final TextView textView, String textStr, final String colorStr, final List<SpanIndex> list, final OnSpanClickListener listener) {
        // On a null view, empty text or no ranges it returns early, leaving the view's current
        // text unchanged.
        if (textView == null || TextUtils.isEmpty(textStr) || list == null || list.size() == 0) return;
        final SpannableString spannable = new SpannableString(textStr);
        for (int i = 0; i < list.size(); i++) {
            // Copied on each pass so each span reports its own position, e.g. a click on the
            // second range calls onSpanClick(1).
            final int index = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //去掉下划线
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // Color.parseColor throws IllegalArgumentException on an unparseable string,
                    // and this runs whenever the span is drawn, not when it is created.
                    ds.setColor(Color.parseColor(colorStr));
                }

                @Override
                public void onClick(View widget) {
                    // Clears the selection highlight that LinkMovementMethod would otherwise paint
                    // over the tapped span.
                    if (widget != null && widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                    }
                    if (listener != null) {
                        listener.onSpanClick(index);
                    }
                }

            }, list.get(i).start, list.get(i).end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //设置此方法，使点击事件生效
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }
    private static int index;

    public interface OnSpanClickListener {
        void onSpanClick(int index);
    }

    public static class SpanIndex {
        public int start;
        public int end;

        public SpanIndex(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
