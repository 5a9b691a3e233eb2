/*
 * Builds colored, optionally clickable text for TextViews in two ways. The static getColorString
 * methods compile each keyword as a regular expression, scan the whole string, and put a
 * ForegroundColorSpan on every match, plus a ClickableSpan when a listener is given. The instance
 * append methods grow one SpannableStringBuilder, created on first use, adding each message whole
 * as plain or colored text and returning this for chaining; finish hands out the builder.
 * Clickable spans repaint their text in the same color and turn off the underline a link would
 * otherwise draw.
 */
package com.pelmevex.app194772.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {

    /**
     * Stays null until the first append, so finish returns null on an instance whose append was
     * never called.
     */
    private SpannableStringBuilder builder = null;

    public static CharSequence getColorString(String str, String keyword, @ColorInt int color) {
        return getColorString(str, keyword, color, null);
    }

    public static CharSequence getColorString(String str, String keyword, @ColorInt int color, final View.OnClickListener listener) {
        SpannableString spannableString = new SpannableString(str);
        // The keyword is a regex, not literal text: "\\d+" on "a1b22" colors "1" from 1 to 2 and
        // "22" from 3 to 5, and characters such as "." or "(" must be escaped to match themselves.
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge of
            // the match.
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Optional click handling on the matched text, keeping its color and dropping the underline
            if (listener != null) spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static CharSequence getColorString(String str, List<String> keywords, Map<String, Integer> colors) {
        return getColorString(str, keywords, colors, null);
    }

    public static CharSequence getColorString(String str, List<String> keywords, final Map<String, Integer> colors, Map<String, View.OnClickListener> listenerMap) {
        SpannableString spannableString = new SpannableString(str);

        // Each keyword is searched over the full text on its own, so matches of different keywords
        // can overlap and carry several color spans.
        for (int i = 0; i < keywords.size(); i++) {
            final String keyword = keywords.get(i);
            Pattern pattern = Pattern.compile(keyword);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                // Every keyword needs an entry in colors, because the Integer from get is unboxed
                // to int here and a missing key fails with a NullPointerException.
                ForegroundColorSpan span = new ForegroundColorSpan(colors.get(keyword));
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listenerMap != null) {
                    // Listeners are optional per keyword; a keyword absent from listenerMap is
                    // colored but not clickable.
                    final View.OnClickListener listener = listenerMap.get(keyword);
                    if (listener != null) spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            listener.onClick(view);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(colors.get(keyword));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    public RichTextUtil append(String msg) {
        // Passing -1 as the color selects the plain-text branch below.
        return append(msg, -1, null);
    }

    public RichTextUtil append(final String msg, @ColorInt final int color) {
        return append(msg, color, null);
    }

    public RichTextUtil append(final String msg, @ColorInt final int color, final View.OnClickListener listener) {
        // TextUtils.isEmpty is true for null and for a zero-length builder, so a builder that
        // exists but is still empty is replaced by a new one.
        if (TextUtils.isEmpty(builder)) builder = new SpannableStringBuilder();
        // A null or empty message adds nothing and still returns this, so the chain goes on.
        if (TextUtils.isEmpty(msg)) return this;

        // -1 means no styling; opaque white is also the int -1 (0xFFFFFFFF), so that color cannot
        // be applied through this method.
        if (color == -1) {
            builder.append(msg);
        } else {
            SpannableString spannableString = new SpannableString(msg);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The color and click spans cover the whole message, from 0 to msg.length().
            spannableString.setSpan(span, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Appending the SpannableString carries its spans into the builder.
            builder.append(spannableString);
        }

        return this;
    }

    /**
     * Returns the builder itself, so appends made afterwards change the same object once it holds
     * text.
     */
    public SpannableStringBuilder finish() {
        return builder;
    }

}
