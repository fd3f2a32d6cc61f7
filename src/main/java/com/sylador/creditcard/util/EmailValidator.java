/*
 * Tests a whole string against an email pattern that requires "@" and a domain containing a dot.
 */
package com.sylador.creditcard.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailValidator {
	public static boolean isValidEmail(String str) {
		Pattern p = Pattern.compile("^[\\w+-]+(\\.[\\w+-]+)*\\@[\\w-]+((\\.[\\w-]+)+)$");
		Matcher m = p.matcher(str);
		return m.matches();
	}
}
