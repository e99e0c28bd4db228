/*
 * Checks the main menu: the splash screen before it, the licence list read from the bundled bank,
 * and the toast for an empty history. It also checks the information page, the two items that open
 * external pages, and Back handling.
 */
package com.talrovio.simuladorexamenant;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends AppTest {
	/**
	 * The five items whose presence marks the menu as shown.
	 */
	private static final List<String> MENU = Arrays.asList("Simulador", "Preguntas", "Historial", "Quitar Anuncios", "INFORMACION");

	private void toMenu() {
		start();
		until("menu shown", () -> texts().containsAll(MENU));
	}

	@Test
	public void startsWithSplashThenMenu() {
		start();
		// The splash shows the app name before any menu item exists; about two seconds later the
		// menu replaces it.
		assertTrue(texts().contains("Simulador Examen ANT"));
		assertFalse(texts().contains("Simulador"));
		run(2000);
		assertTrue(texts().containsAll(MENU));
		assertFalse(texts().contains("Simulador Examen ANT"));
	}

	@Test
	public void simuladorListsTheLicencesOfTheBank() {
		toMenu();
		List<String> lic = new ArrayList<String>();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getFilesDir() + "/preguntas.db", null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT TipoLicNombre FROM t_lic", null)) {
			while (c.moveToNext()) lic.add(c.getString(0));
		}
		// Confirms the test's premise that the bank holds exactly three licences.
		assertEquals(3, lic.size());
		tap("Simulador");
		// Waits until every licence name is on screen and the menu's INFORMACION item has gone.
		until("licences " + lic + " in " + texts(), () -> texts().containsAll(lic) && !texts().contains("INFORMACION"));
	}

	@Test
	public void historialWithoutExamsSaysSo() {
		toMenu();
		tap("Historial");
		assertEquals("Aún no tiene datos", ShadowToast.getTextOfLatestToast());
		assertTrue(texts().containsAll(MENU));
	}

	@Test
	public void informacionShowsVersionAndName() {
		toMenu();
		tap("INFORMACION");
		// The information page shows the version and the app name in place of the menu.
		assertTrue(texts().contains("versión: 1.0"));
		assertTrue(texts().contains("Simulador Examen ANT"));
		assertFalse(texts().contains("Historial"));
	}

	@Test
	public void preguntasAndQuitarAnunciosOpenTheirLinks() {
		toMenu();
		opens("Preguntas", "Instalar", "https://play.google.com/store/apps/details?id=com.example.bancodepreguntas");
		opens("Quitar Anuncios", "Más información", "https://profile.example/developer");
	}

	private void opens(String item, String button, String url) {
		// Each item opens a dialog; clicking its positive button starts an ACTION_VIEW intent for
		// the expected address.
		tap(item);
		AlertDialog d = (AlertDialog) dialog();
		assertTrue(d.isShowing());
		assertEquals(button, d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		run(100);
		Intent i = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	@Test
	public void backClosesAboutThenFinishes() {
		toMenu();
		tap("INFORMACION");
		assertFalse(texts().contains("Historial"));
		activity.onBackPressed();
		run(100);
		assertTrue(texts().containsAll(MENU));
		// The first Back only closes the information page; the second, from the menu, finishes the
		// activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
