/*
 * Exercises the app's rules by calling the generated subs directly after start-up. It covers the
 * exam countdown, the drawing of 20 questions from a pool, the grading of each answer key, the
 * remaining-time text, the attempt and life counters, and the texts of the results page. Timers
 * and page appearance are triggered by hand so the checks are deterministic.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {
	@Test
	public void countdownBorrowsAMinuteAndRunsOutAtZero() throws Exception {
		start();
		ExamTest.open(this, "A");
		b4xpagesimulador s = mainPage().simulatorPage;
		// With the timer stopped, only the explicit ticks below advance the clock.
		s._timer1.setEnabled(false);
		// The counter shows minutes and seconds as one number: 2000 is 20:00, and the tick after
		// it borrows a minute to show 1959.
		s._minutes = 2000;
		s._seconds = 0;
		int[] shown = new int[1202];
		// 1201 ticks cover 20 minutes of seconds plus the first tick, which still shows 2000, so
		// the last tick lands on 0.
		for (int i = 1; i <= 1201; i++) {
			s._timer1_tick();
			shown[i] = s._animatedcounter1._getvalue();
		}
		assertEquals(2000, shown[1]);
		assertEquals(1959, shown[2]);
		assertEquals(1900, shown[61]);
		assertEquals(1859, shown[62]);
		assertEquals(1, shown[1200]);
		assertEquals(0, shown[1201]);
		// Reaching zero ends the exam and counts one attempt.
		assertEquals(1, mainPage().userData._gettotalattempts());
	}

	@Test
	public void drawingTakesHalfFromEachHalfWithoutRepeats() throws Exception {
		start();
		List rows = new List();
		rows.Initialize();
		// The pool holds the values 0 to 23, so the first half is 0 to 11.
		for (int i = 0; i < 24; i++) rows.Add(i);
		HashSet<Object> seen = new HashSet<Object>();
		for (int n = 0; n < 40; n++) {
			List l = mainPage().simulatorPage._seleccionarpreguntas(rows, 20);
			assertEquals(20, l.getSize());
			// A set of the same size as the list proves that no row is drawn twice.
			assertEquals(20, new HashSet<Object>(l.getObject()).size());
			// The first ten picks come from the lower half (below 12) and the last ten from the
			// upper half.
			for (int i = 0; i < 20; i++) assertEquals(i < 10, (Integer) l.Get(i) < 12);
			seen.addAll(l.getObject());
		}
		// Across 40 draws every one of the 24 rows must turn up at least once.
		assertEquals(24, seen.size());
	}

	@Test
	public void eachAnswerKeyIsGraded() throws Exception {
		start();
		ExamTest.open(this, "A");
		b4xpagesimulador s = mainPage().simulatorPage;
		String[] keys = {"res1", "res2", "res3"};
		for (int last = 0; last < 2; last++)
			for (int k = 0; k < 3; k++)
				for (int pick : new int[] {k, (k + 1) % 3}) {
					if (last == 1) s._npreguntashechas = 19;
					s._lblrespuestacorrectaexam.setText(keys[k]);
					String[] texts = {s._res1valuepg20, s._res2valuepg20, s._res3valuepg20};
					CompoundButtonWrapper.RadioButtonWrapper[] rb = {s._rbtnres1, s._rbtnres2, s._rbtnres3};
					for (int j = 0; j < 3; j++) rb[j].setChecked(j == pick);
					// Snapshots the score and error count so each click is checked by its
					// difference alone.
					int score = s._score, errors = mainPage().errorList.getSize();
					s._btnresexam_click();
					assertEquals(score + (pick == k ? 1 : 0), s._score);
					assertEquals(errors + (pick == k ? 0 : 1), mainPage().errorList.getSize());
					if (pick != k) {
						Map e = new Map();
						// A wrong answer appends an error map; for k=0 and pick=1, ResUsuario
						// holds answer 2's text and ResCorrecta holds answer 1's.
						e.setObject((java.util.Map) mainPage().errorList.Get(errors));
						assertEquals(texts[pick], e.Get("ResUsuario"));
						assertEquals(texts[k], e.Get("ResCorrecta"));
					}
				}
	}

	@Test
	public void convertTimeGivesTheTimeLeft() throws Exception {
		start();
		cstiempo t = new cstiempo();
		t._initialize(mainPage().ba);
		// The time string reads as minutes and seconds used, subtracted from the given duration:
		// 20 minutes less 12:00 gives 8m0s, and 20 minutes less 12:30 gives 7m30s.
		assertEquals("8m0s", t._converttime("1200", 20));
		assertEquals("7m30s", t._converttime("1230", 20));
		assertEquals("14m30s", t._converttime("530", 20));
		assertEquals("15m0s", t._converttime("500", 20));
		// "ND" lasts 30 minutes
		assertEquals("1m14s", t._converttime("2846", 30));
		assertEquals("24m30s", t._converttime("530", 30));
		assertEquals("30m0s", t._converttime("0", 30));
	}

	@Test
	public void attemptCountsAndLives() throws Exception {
		start();
		csdatosusuarios u = mainPage().userData;
		// Three attempts is a multiple of 3 and odd; four is even and not a multiple of 3.
		u._settotals(3, 0);
		assertTrue(u._isintentosmultiplode3());
		assertFalse(u._isintentoseven());
		u._settotals(4, 0);
		assertFalse(u._isintentosmultiplode3());
		assertTrue(u._isintentoseven());
		// Recording an answer with no lives left keeps lives at 0, raises the attempts from 4 to 5
		// and sets progress to the given value.
		u._recordanswer(10);
		assertEquals(0, u._getlives());
		assertEquals(5, u._gettotalattempts());
		assertEquals(10, u._getprogresspercentage());
		// A life that is added is spent by the next recorded answer, which brings lives back to 0.
		u._addlives(1);
		u._recordanswer(0);
		assertEquals(0, u._getlives());
	}

	@Test
	public void resultsGradeText() throws Exception {
		start();
		// A score of 20 gives the perfect-grade message.
		mainPage().examScore = 20;
		b4xpages._showpage(mainPage().ba, "Page ListaErrores");
		run(200);
		assertTrue(texts().containsAll(java.util.Arrays.asList("SU CALIFICACION ES PERFECTA", "20/20")));
		b4xpagelistaerrores p = mainPage().errorListPage;
		// The page texts are refreshed by calling appear again rather than reopening the page.
		mainPage().examScore = 12;
		p._b4xpage_appear();
		assertTrue(texts().containsAll(java.util.Arrays.asList("SU NOTA ES DE  12/20", "NO HAS RESPONDIDO TODAS LAS PREGUNTAS", "12/20")));
		for (int i = 1; i <= 2; i++) {
			Map e = new Map();
			e.Initialize();
			e.Put("NumeroPreguntaLista20", "   Pregunta " + i + "/20");
			// The other keys a row reads are filled with empty strings, so only the user answers
			// show as text.
			for (String k : new String[] {"tema", "title", "imagen", "ResCorrecta"}) e.Put(k, "");
			e.Put("ResUsuario", "respuesta " + i);
			mainPage().errorList.Add(e.getObject());
		}
		// 18 right plus the two listed errors makes 20, so the unanswered-questions message must
		// disappear.
		mainPage().examScore = 18;
		p._b4xpage_appear();
		assertTrue(texts().containsAll(java.util.Arrays.asList("respuesta 1", "respuesta 2", "18/20", "2")));
		assertFalse(texts().contains("NO HAS RESPONDIDO TODAS LAS PREGUNTAS"));
	}
}
