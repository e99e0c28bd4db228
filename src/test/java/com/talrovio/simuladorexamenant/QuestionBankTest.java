/*
 * Integration tests that drive the app's question-bank list and its About links through the
 * helpers inherited from AppTest. The bank test opens the question page and picks licence B. It
 * then scrolls the lazily built list a screen at a time until all 24 rows exist, and checks that
 * each row marks exactly its correct answer in green. Finally it checks that the row titles equal
 * the questions the database holds for that licence. The About test taps each entry and compares
 * the activity it starts, if any.
 */
package com.talrovio.simuladorexamenant;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import b4a.example3.customlistview;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionBankTest extends AppTest {
	/** The labels of the list's row: none until the row is built. */
	static ArrayList<TextView> filled(customlistview clv, int row) {
		ArrayList<TextView> r = new ArrayList<TextView>();
		labels((View) clv._getrawlistitem(row).Panel.getObject(), r);
		return r;
	}

	static void labels(View v, ArrayList<TextView> r) {
		// A view is added before its children, which keeps parent labels ahead of nested ones in
		// the list.
		if (v instanceof TextView) r.add((TextView) v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), r);
	}

	@Test
	public void bankListsEveryQuestionOfALicenceWithTheAnswerInGreen() throws Exception {
		start();
		until("menu", () -> texts().contains("Simulador"));
		b4xpages._showpage(mainPage().ba, "Page MPreguntas");
		run(500);
		assertTrue(texts().containsAll(java.util.Arrays.asList("A", "B", "ND")));
		tap("B");
		customlistview clv = mainPage().questionsPage._clvsearchresults;
		// The list reports 24 items as soon as they are added; their views are only built once
		// they scroll into view.
		until("rows", () -> clv._getsize() == 24);
		ScrollView sv = (ScrollView) clv._sv.getObject();
		HashSet<String> titles = new HashSet<String>();
		int built = 0;
		// Each pass scrolls one viewport further down, and the loop stops once the leading 24 rows
		// are all built.
		for (int y = 0; built < 24; y += sv.getHeight()) {
			// Caps the scroll at 100 screens, so a list that never builds its rows fails instead
			// of looping forever.
			assertTrue("more rows as it scrolls", y < 100 * sv.getHeight());
			sv.scrollTo(0, y);
			run(200);
			// Before any scrolling the last row is still empty, which shows that rows are built
			// lazily.
			if (y == 0) assertTrue(filled(clv, 23).isEmpty());
			// Counts the leading run of built rows and stops at the first empty one, so a gap
			// keeps the outer loop scrolling.
			for (built = 0; built < 24; built++) {
				ArrayList<TextView> l = filled(clv, built);
				if (l.isEmpty()) break;
				titles.add(l.get(2).getText().toString());
				String right = ExamTest.key(l.get(2).getText().toString());
				// Answer k must be opaque green exactly when the title's key is "res"+k; for key
				// "res3", only the label at index 5 may be 0xFF00FF00.
				for (int k = 1; k <= 4; k++)
					assertEquals(l.get(2).getText() + " " + k, right.equals("res" + k), l.get(2 + k).getCurrentTextColor() == 0xFF00FF00);
			}
		}
		// Titles are compared as sets, so a question that appears in both tables of the union
		// counts once.
		assertEquals(new HashSet<String>(ExamTest.bank("select pg_Titulo from t_pg where Fk_Pk_Cat_Id = 1 union select pg_Titulo from t_pe where Fk_Pk_Lic_Id = 2")), titles);
		tap("Atrás");
		assertSame(mainPage().questionsMenuPage, b4xpages._getcurrentpage(null));
	}

	@Test
	public void aboutLinksAndDeveloperPage() throws Exception {
		start();
		until("menu", () -> texts().contains("INFORMACION"));
		tap("INFORMACION");
		// Each entry pairs a label with the URL it should open; null means the tap starts no
		// external activity.
		String[][] links = {{"Calificar en Play Store", "https://play.google.com/store/apps/details?id=com.talrovio.simuladorexamenant"},
				{"Políticas de privacidad", "https://privacy.example/politicas-de-privacidad"}, {"Desarrollado por Edison MLS", null},
				{"Ver perfil del desarrollador", "https://links.example/profile"}};
		for (String[] l : links) {
			tap(l[0]);
			Intent i = shadowOf(activity).getNextStartedActivity();
			// An action and URL are joined into one string so a single assertion covers both, and
			// null stands for no started activity.
			assertEquals(l[0], l[1] == null ? null : Intent.ACTION_VIEW + " " + l[1], i == null ? null : i.getAction() + " " + i.getDataString());
		}
		assertSame(mainPage().edisonPage, b4xpages._getcurrentpage(null));
	}
}
