/*
 * Checks that progress survives a restart. It adds 3 lives and records 15 correct answers, then
 * rebuilds the starter service so that the key-value store reopens. After a new start it expects 2
 * lives and one attempt, the encrypted record holding 15, and an exception for a wrong password.
 */
package com.talrovio.simuladorexamenant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

public class StoreTest extends AppTest {
	@Test
	public void keepsEncryptedProgressAcrossRestartAndRefusesWrongPassword() throws Exception {
		start();
		mainPage().userData._addlives(3);
		mainPage().userData._recordanswer(15);
		keyvaluestore before = starter._keyvaluestore;
		// the process starts again: the starter opens the store anew, then the activity
		Robolectric.buildService(starter.class).create();
		assertNotSame(before, starter._keyvaluestore);
		start();
		// One of the three lives was spent by the recorded answer.
		assertEquals(2, mainPage().userData._getlives());
		assertEquals(1, mainPage().userData._gettotalattempts());
		assertEquals(15, ((b4xmainpage._test) starter._keyvaluestore._getencrypted("UserData", "USERDATA_STORE_PASSWORD")).NumAciertosExamenTotal);
		try {
			starter._keyvaluestore._getencrypted("UserData", "otra clave");
			fail("a wrong password must not read the record");
		} catch (Exception expected) {
		}
	}
}
