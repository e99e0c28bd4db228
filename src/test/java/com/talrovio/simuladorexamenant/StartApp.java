/*
 * Starts the app and prints the splash screen's texts. After letting it run five seconds, it
 * prints the screen title, the screen texts and the idd the device stored.
 */
package com.talrovio.simuladorexamenant;

import org.junit.Test;

/** The README's start command: the app against the server stand-in, and what its screen shows. */
public class StartApp extends AppTest {
	@Test
	public void run() throws Exception {
		start();
		System.out.println("Splash: " + texts());
		run(5000);
		System.out.println("Screen (" + activity.getTitle() + "): " + texts());
		System.out.println("Device registered on the server as idd " + starter._keyvaluestore._get("idd"));
	}
}
