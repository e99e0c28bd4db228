/*
 * Base class for the Robolectric tests. Each test gets a local server whose address is published
 * in the rdc.url system property, then launches the main activity. Tests advance the main looper
 * in simulated steps, with short real sleeps between them. Screen queries walk the visible view
 * tree. Taps and dialog presses are each followed by half a second of looper time, so the app's
 * reaction shows before the next assertion.
 */
package com.talrovio.simuladorexamenant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does and drives it: the main looper, texts on screen, taps, dialogs. The
 * app talks to a server stand-in on this machine, started for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected main activity;
	protected rdc.RdcServer server;

	@Before
	public void startServer() {
		// Port 0 lets the server choose any free port; its actual URL is read back afterwards.
		server = rdc.RdcServer.start(0);
		System.setProperty("rdc.url", server.getUrl());
	}

	@After
	public void stopServer() {
		// Cleared before stopping, so no later test sees this server's address.
		System.clearProperty("rdc.url");
		server.stop();
	}

	protected main start() {
		// setup takes the activity through create, start and resume, so the page manager exists
		// before run lets its first posted work execute.
		activity = Robolectric.buildActivity(main.class).setup().get();
		run(100);
		return activity;
	}

	protected b4xmainpage mainPage() {
		return b4xpages._mainpage(null);
	}

	/** Runs the main looper for ms simulated milliseconds, giving background work time to post back. */
	protected void run(long ms) {
		// Steps of 50 ms from 0 up to ms inclusive, so run(100) advances 150 ms. The 5 ms real
		// sleep gives background threads time to post back.
		for (long t = 0; t <= ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep();
		}
	}

	/** Runs the main looper for s simulated seconds in 1 s steps (long countdowns). */
	protected void idle(int s) {
		// There is no real sleep here, so only work already queued on the looper advances.
		for (int i = 0; i < s; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected void until(String what, BooleanSupplier condition) {
		// Gives up after 400 steps, which is 20 simulated seconds, and then fails with the what
		// message.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep();
		}
		assertTrue(what, condition.getAsBoolean());
	}

	private static void sleep() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The texts of the visible views of the page on top. */
	protected ArrayList<String> texts() {
		ArrayList<String> r = new ArrayList<String>();
		collect(activity.findViewById(android.R.id.content), r, null);
		return r;
	}

	/** The visible view showing exactly this text. */
	protected TextView view(String text) {
		ArrayList<TextView> r = new ArrayList<TextView>();
		collect(activity.findViewById(android.R.id.content), null, v -> {
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) r.add((TextView) v);
		});
		// The failure message lists every visible text, to show what was on screen instead.
		assertTrue("on screen: " + text + " in " + texts(), r.size() > 0);
		return r.get(0);
	}

	/** Taps the view, or the nearest parent that handles taps. */
	protected void tap(String text) {
		// Uses the first match in depth-first order. Climbing past the root without finding a
		// click listener fails with a cast error.
		View v = view(text);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		v.performClick();
		run(500);
	}

	private static void collect(View v, ArrayList<String> texts, java.util.function.Consumer<View> each) {
		// A view that is not visible, or whose layout width is 0, is skipped together with its
		// whole subtree.
		if (v.getVisibility() != View.VISIBLE || v.getLayoutParams() != null && v.getLayoutParams().width == 0) return;
		if (each != null) each.accept(v);
		if (texts != null && v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, each);
	}

	/** Presses the button with this text on the latest alert dialog. */
	protected void press(String button) {
		AlertDialog d = (AlertDialog) dialog();
		// -3 to -1 are the neutral, negative and positive button ids; every button with the given
		// text is clicked.
		for (int w = -3; w < 0; w++)
			if (d.getButton(w) != null && d.getButton(w).getText().toString().equals(button)) d.getButton(w).performClick();
		run(500);
	}

	protected Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}
}
