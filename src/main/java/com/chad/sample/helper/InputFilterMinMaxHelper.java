package com.chad.sample.helper;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMaxHelper implements InputFilter{

    private int min;
    private int max;

    public InputFilterMinMaxHelper(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not an integer.
     */
    public InputFilterMinMaxHelper(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    /**
     * Puts the new characters in place of dest's dstart..dend, as the edit will; if the result is
     * outside the range, the edit is replaced by "". With range 1–100, "10" plus "5" is rejected.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            int input = Integer.parseInt("" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    /**
     * The bounds may come in either order, and both ends are inclusive.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
