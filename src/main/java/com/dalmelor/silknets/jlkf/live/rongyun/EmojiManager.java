package com.dalmelor.silknets.jlkf.live.rongyun;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * 表情: the emoji the board offers, and the parsing that sizes each emoji in a text to the text
 * size of the view that shows it.
 */
public class EmojiManager {

    static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE20",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\u2764", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25"
    };

    /**
     * A null text gives an empty result. Each occurrence of every emoji gets a size span of
     * textSize pixels, truncated by the int cast (e.g. 42.5 becomes 42). The span covers
     * emoji.length() characters, so multi-character entries stay whole.
     */
    public static CharSequence parse(String text, float textSize) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        for (String emoji : EMOJIS) {
            int index = text.indexOf(emoji);
            while (index >= 0) {
                spannable.setSpan(new AbsoluteSizeSpan((int) textSize), index, index + emoji.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(emoji, index + emoji.length());
            }
        }
        return spannable;
    }
}
