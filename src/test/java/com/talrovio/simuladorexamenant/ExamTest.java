/*
 * Drives whole exams through the UI and checks screens, timers, the stored user data and the
 * lost-connection flow. The helpers read the bundled question bank directly, so each answer can be
 * chosen right or wrong on purpose. bank runs a query on the bank, and key finds a question's
 * answer code. open starts an exam from the menu, and answer picks a radio button and presses
 * Responder.
 */
package com.talrovio.simuladorexamenant;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTest {
	static final String LOST = "Se perdió tu conexión a internet!";

	/** The first column of the rows of a query on the question bank. */
	static ArrayList<String> bank(String sql, String... args) {
		ArrayList<String> r = new ArrayList<String>();
		// Opened read-only from the app's files directory, so the test never changes the bank the
		// app uses.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(BA.applicationContext.getFilesDir() + "/preguntas.db", null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery(sql, args)) {
			while (c.moveToNext()) r.add(c.getString(0));
		}
		return r;
	}

	/** The bank's answer key (res1..res3) of the question with this title. */
	static String key(String title) {
		// ?1 binds the one title to both tables, since a question may be in either t_pg or t_pe.
		return bank("select pg_ResCorect from t_pg where pg_Titulo = ?1 union select pg_ResCorect from t_pe where pg_Titulo = ?1", title).get(0);
	}

	/** From the main menu, opens an exam for the licence. */
	static void open(AppTest t, String licence) {
		t.until("menu", () -> t.texts().contains("Simulador"));
		t.tap("Simulador");
		t.tap(licence);
		t.until("exam", () -> t.texts().contains("   Pregunta 1/20"));
	}

	/** Picks the right answer of the question on screen, or a wrong one, and presses "Responder". */
	static void answer(AppTest t, boolean right) {
		b4xpagesimulador s = t.mainPage().simulatorPage;
		// The answer code ends in its option number, so "res2" gives 2.
		int n = key(s._lblpreguntadeexam.getText()).charAt(3) - '0';
		// Maps 1 to 2, 2 to 3 and 3 to 1, so the chosen option always differs from the right one.
		if (!right) n = n % 3 + 1;
		((View) (n == 1 ? s._rbtnres1 : n == 2 ? s._rbtnres2 : s._rbtnres3).getObject()).performClick();
		t.tap("Responder");
	}

	boolean showing(String message) {
		return dialog() instanceof AlertDialog && dialog().isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) dialog()).getMessage()));
	}

	@Test
	public void examFromMenuToResults() throws Exception {
		start();
		open(this, "A");
		// Licence A's clock starts at 2000, meaning 20 minutes with the seconds in the last two
		// digits, so one tick later it reads 1959.
		assertTrue(texts().contains("2000"));
		run(2000);
		assertTrue(texts().contains("1959"));
		run(950);
		assertTrue(texts().contains("1958"));
		// Pressing with no option chosen only shows a toast and keeps the same question.
		tap("Responder");
		assertEquals("Selecciona Al MENOS 1 RESPUESTA", ShadowToast.getTextOfLatestToast());
		assertTrue(texts().contains("   Pregunta 1/20"));
		for (int i = 0; i < 20; i++) {
			// Questions 1, 2 and 20 are answered wrongly and the rest rightly, which gives 17 of
			// 20, or 85 %.
			answer(this, i > 1 && i < 19);
			if (i < 19) assertTrue(texts().contains("   Pregunta " + (i + 2) + "/20"));
		}
		until("results", () -> texts().contains("17/20"));
		assertSame(mainPage().errorListPage, b4xpages._getcurrentpage(null));
		java.util.List<String> t = texts();
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("17", "3", "20", "85 %", "1",
				"   Pregunta 1/20", "   Pregunta 2/20", "   Pregunta 20/20")));
		// One correct-answer line is shown for each wrongly answered question.
		assertEquals(3, Collections.frequency(t, "Respuesta Correcta"));
		csdatosusuarios u = mainPage().userData;
		assertEquals(1, u._gettotalattempts());
		assertEquals(85, u._getprogresspercentage());
		assertEquals(0, u._getlives());
		assertEquals(1, u._getexamdata().getSize());
		b4xmainpage._datosexamen d = (b4xmainpage._datosexamen) u._getexamdata().Get(0);
		assertEquals(17, d.tNota);
		assertEquals("A", d.tTipoLicencia);
		// Three stored answers, as many as the wrong ones.
		assertEquals(3, d.tListRes.getSize());
		tap("Regresar al menú");
		assertSame(mainPage().simulatorMenuPage, b4xpages._getcurrentpage(null));
	}

	@Test
	public void terminarEndsTheExamAndNdHasThirtyMinutes() throws Exception {
		start();
		open(this, "ND");
		// ND's clock starts at 3000, that is, 30 minutes.
		assertTrue(texts().contains("3000"));
		tap("Terminar");
		assertTrue(texts().contains("Menú principal"));
		tap("Simulador");
		// Terminar leaves no pending exam behind.
		assertFalse(showing("Ud. tiene un examen pendiente. ¿Desea continuar?"));
	}

	@Test
	public void ndResultsShowTheTimeTakenOfItsThirtyMinutes() throws Exception {
		start();
		open(this, "ND");
		for (int i = 0; i < 20; i++) answer(this, true);
		until("results", () -> texts().contains("20/20"));
		// The time taken is shown in minutes and seconds.
		assertTrue(texts().contains("0m9s"));
	}

	@Test
	public void pendingExamIsOfferedOnTheLicenceMenu() throws Exception {
		start();
		open(this, "A");
		answer(this, true);
		// Going back mid-exam after one answer keeps that exam pending.
		activity.onBackPressed();
		run(500);
		tap("Simulador");
		assertTrue(showing("Ud. tiene un examen pendiente. ¿Desea continuar?"));
		press("Si");
		assertTrue(texts().contains("   Pregunta 2/20"));
		activity.onBackPressed();
		run(500);
		assertTrue(showing("Ud. tiene un examen pendiente. ¿Desea continuar?"));
		// Declining the prompt discards the pending exam, so the next one starts at question 1
		// with a score of 0.
		press("No");
		tap("A");
		until("new exam", () -> texts().contains("   Pregunta 1/20"));
		assertEquals(0, mainPage().simulatorPage._score);
	}

	@Test
	public void lostConnectionRetriesOrLeavesWithALostLife() throws Exception {
		start();
		open(this, "A");
		int lives = mainPage().userData._getlives();
		// Both the app's flag and the platform report no connection.
		ccconfiguracion._setconnectionflag(null, (byte) 0);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		answer(this, true);
		assertTrue(showing(LOST));
		AlertDialog first = (AlertDialog) dialog();
		press("Intentar nuevamente");
		// Retrying while still offline shows a new dialog instance and a toast.
		until("asked again", () -> dialog() != first && showing(LOST));
		assertEquals("No tiene conexión a internet", ShadowToast.getTextOfLatestToast());
		press("Salir");
		run(5000);
		// Leaving costs exactly one life.
		assertEquals(lives - 1, mainPage().userData._getlives());
		assertTrue(texts().contains("Menú principal"));
		assertFalse(showing(LOST));
	}

	@Test
	public void timeRunningOutFinishesWithTheAnswersGiven() throws Exception {
		start();
		open(this, "A");
		answer(this, true);
		answer(this, true);
		// 1210 seconds passes A's 20 minutes, so the exam ends with just the two answers given.
		idle(1210);
		until("results", () -> texts().contains("2/20"));
		assertTrue(texts().containsAll(java.util.Arrays.asList("SU NOTA ES DE  2/20", "NO HAS RESPONDIDO TODAS LAS PREGUNTAS")));
		assertEquals(1, mainPage().userData._gettotalattempts());
		assertEquals(2, ((b4xmainpage._datosexamen) mainPage().userData._getexamdata().Get(0)).tNota);
	}
}
