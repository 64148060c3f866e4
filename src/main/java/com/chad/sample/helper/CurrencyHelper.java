/*
 * Formats a digit string as rupiah text, and supplies a DecimalFormat that prints whole numbers
 * without grouping.
 */
package com.chad.sample.helper;

import java.text.DecimalFormat;

public class CurrencyHelper {

    public static String rupiahCurrency(String val) {
        String result = "";
        if (val.length() > 3) {
            int y = val.length(); //end position
            String value = val;

            // Moves y down from the end in steps of three and puts a dot before each group. Each
            // dot lands to the right of y, so the earlier indices stay valid. "1234567" becomes
            // "1234.567", then "1.234.567", and the method returns "1.234.567,-".
            while (y > 0) {
                if(y > 3) {
                    String str1 = value.substring(0,y - 3);
                    String str2 = value.substring(y - 3);
                    result = str1 + "."+str2;
                    value = result;
                }
                y = y - 3;
            }
        }else{
            result = val;
        }

        return result+",-";
    }

    public static DecimalFormat formatter() {
        DecimalFormat formatter = new DecimalFormat("###");
        return formatter;
    }
}
