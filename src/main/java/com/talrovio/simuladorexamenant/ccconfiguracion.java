/*
 * Keeps a process-wide connection flag, which callers set and read through two static methods and
 * which _process_globals resets to 0. Also extracts the numeric code from an ad error text.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.BA;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process-wide connection flag (1 = a connection was seen, 0 = lost) that the pages set from ad and
 * connectivity events, and the mapping of an ad error text to its code.
 */
public class ccconfiguracion {
	public static byte _estadoconexion = (byte) 0;

	public static String _process_globals() throws Exception {
		_estadoconexion = (byte) 0;
		return "";
	}

	/**
	 * The ad error code in the error text: 0 internal error, 1 invalid request, 2 network error,
	 * 3 no fill; -1 when the text holds none.
	 */
	public static int _getfailurecode(BA _ba, String _errormessage) throws Exception {
		// The first branch matches the word code in any case, then up to four non-digits, then a
		// number: "Error Code: 3" gives 3. The second branch matches a number at the start of the
		// text: " 2 network" gives 2. A number beyond the int range makes parseInt throw.
		Matcher m = Pattern.compile("(?i)code\\D{0,4}(\\d+)|^\\s*(\\d+)").matcher(_errormessage);
		if (!m.find()) return -1;
		return Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(2));
	}

	public static String _setconnectionflag(BA _ba, byte _flag) throws Exception {
		_estadoconexion = _flag;
		return "";
	}

	public static byte _getnetworkstate(BA _ba) throws Exception {
		return _estadoconexion;
	}
}
