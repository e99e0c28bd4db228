/*
 * Checks that cskey's encode and decode are inverses for a string, a list and a map, and that
 * encoding actually changes the text.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class CsKeyTest extends AppTest {
	@Test
	public void encodesAndDecodesBack() throws Exception {
		start();
		cskey key = new cskey();
		key._initialize(mainPage().ba);
		String plain = "Examen 2024: Licencia B";
		String coded = key._encodestring(plain);
		assertNotEquals(plain, coded);
		assertEquals(plain, key._decodestring(coded));
		// characters outside the patterns pass through unchanged
		assertEquals("ñ", key._encodestring("ñ"));

		List list = new List();
		list.Initialize();
		list.Add("uno");
		list.Add("Dos 2");
		// Compares the decoded list's underlying Java list, so the order and every element must
		// survive the round trip.
		assertEquals(java.util.Arrays.asList("uno", "Dos 2"), key._decodelist(key._encodelist(list)).getObject());

		Map map = new Map();
		map.Initialize();
		// The keys mix letters, digits and =, and each value records its key's length:
		// "sdgsdf=g021" maps to "valor 11".
		String[] keys = {"sdgsdf=g021", "sgs=dfgsd369", "sgsgsg8=96sdf", "sdg=sdgsgas58s"};
		for (String k : keys) map.Put(k, "valor " + k.length());
		Map back = key._decodemap(key._encodemap(map));
		for (String k : keys) assertEquals("valor " + k.length(), back.Get(k));
	}
}
