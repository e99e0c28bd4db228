package com.talrovio.simuladorexamenant;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HistoryTest extends AppTest {
	@Test
	public void historyShowsExamsOpensOneAndDeletesAll() throws Exception {
		start();
		ExamTest.open(this, "A");
		for (int i = 0; i < 20; i++) ExamTest.answer(this, i != 4);
		until("results", () -> texts().contains("19/20"));
		activity.onBackPressed();
		run(500);
		tap("Historial");
		assertTrue(texts().toString(), texts().containsAll(Arrays.asList("95%", "95 %", "0", "1", "Licencia tipo A", "Nota: 19/20")));
		// The history holds a single entry for the one exam taken.
		assertEquals(1, java.util.Collections.frequency(texts(), "Licencia tipo A"));
		tap("Licencia tipo A");
		press("abrir");
		// The reopened exam lists its wrong question, number 5, together with the correct answer.
		assertTrue(texts().containsAll(Arrays.asList("19/20", "   Pregunta 5/20", "Respuesta Correcta")));
		activity.onBackPressed();
		run(500);
		tap("Atrás");
		assertTrue(texts().contains("Menú principal"));
		tap("Historial");
		tap("Eliminar todo");
		// Gives the deletion enough looper time to finish and the menu to return.
		run(10500);
		assertTrue(texts().contains("Menú principal"));
		tap("Historial");
		assertEquals("Aún no tiene datos", ShadowToast.getTextOfLatestToast());
		assertTrue(texts().contains("Menú principal"));
	}
}
