/*
 * Checks an EditText's text against one rule chosen by Type. On failure it focuses the field, sets
 * an error message on it and returns false; otherwise it returns true. A passing check does not
 * clear an error set earlier.
 */
package com.chad.sample.helper;

import android.content.Context;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateHelper {

    public enum Type {
        EMPTY,
        EMAIL,
        PHONE,
        PASSWORD,
        KODEPOS
    }

    public static boolean validate(Context context, EditText field, Type type) {
        boolean result = true;

        switch (type) {
            case EMPTY:
                if(field.getText().toString().isEmpty()){
                    result = false;
                    field.requestFocus();
                    field.setError("Please fill the data");
                }
                break;
            case EMAIL:
                String email = field.getText().toString();
                Matcher matcher = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+").matcher(email);
                if (!matcher.matches()) {
                    result = false;
                    field.requestFocus();
                    field.setError("Please input valid email");
                }

                break;
            case PHONE:
                String phone = field.getText().toString();

                if(phone.isEmpty()){
                    result = false;
                    field.requestFocus();
                    field.setError("Please fill the data");
                }else if(!phone.startsWith("13")){
                    result = false;
                    field.requestFocus();
                    field.setError("Phone number must start with 13");
                }else {
                    // Allows an optional leading "+" and then 13 or 14 digits. The text already
                    // starts with "13" at this point, so in effect it must be 13 to 14 digits in
                    // all.
                    Matcher matcherPhone = Pattern.compile("^[+]?[0-9]{13,14}$").matcher(field.getText().toString());
                    if (!matcherPhone.matches()) {
                        result = false;
                        field.requestFocus();
                        field.setError("Please input valid number");
                    }
                }
                break;
            case PASSWORD:
                // Only the length is checked: "abcd" fails, "abcde" passes, and the characters
                // themselves are not checked.
                if(field.getText().toString().length() < 5){
                    result = false;
                    field.requestFocus();
                    field.setError("Minimum password length 5 characters");
                }
                break;
            case KODEPOS:
                // Sets only an upper limit: 6 or more characters fail, so an empty text passes.
                if(field.getText().toString().length() >= 6){
                    result = false;
                    field.requestFocus();
                    field.setError("Maximum codepost length 5 characters");
                }
                break;
            default:
                if(!field.getText().toString().isEmpty()){
                    field.setError(null);
                }
                break;
        }

        return result;
    }

}
