/*
 * Runs the app against a local server and its JDBC database to check start-up device registration,
 * the update prompt, the sending of exam results and every API call of csapisresfull2. launch
 * starts the app and waits until start-up either subscribes to the "general" topic or shows a
 * dialog. db reads and changes the server rows directly. await turns each resumable call into a
 * plain value that is easy to compare. get and put work on the app's key-value store to set up and
 * inspect local state.
 */
package com.talrovio.simuladorexamenant;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app against the server stand-in: start-up registration and version check, results sent, the API calls. */
public class ServerTest extends AppTest {
	/** Starts the app; waits until start-up has passed the version check (it then subscribes to the topics) or asks to update. */
	private csapisresfull2 launch() {
		// Clears the topics first, so a subscription left over from an earlier launch cannot
		// satisfy the wait.
		FirebaseMessageWrapper.topics.clear();
		start();
		until("start-up done", () -> FirebaseMessageWrapper.topics.contains("general") || dialog() != null && dialog().isShowing());
		return mainPage().apiClient;
	}

	/** Runs the SQL on the server's database; a query answers its rows' columns joined by ",". */
	private String db(String sql) throws Exception {
		// Opens a fresh connection for each statement and closes it on return.
		try (Connection c = DriverManager.getConnection(server.getJdbcUrl())) {
			// The prefix test is case-sensitive, so only upper-case SELECT is run as a query; any
			// other statement returns its update count as text, such as "1".
			if (!sql.startsWith("SELECT")) return "" + c.createStatement().executeUpdate(sql);
			ResultSet rs = c.createStatement().executeQuery(sql);
			ArrayList<String> r = new ArrayList<String>();
			while (rs.next()) for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) r.add(rs.getString(i));
			return String.join(",", r);
		}
	}

	/** Waits for the call to complete, as a Wait For in the app does; bytes come back as ints, lists and arrays as text. */
	private Object await(Common.ResumableSubWrapper call) {
		// The second slot marks completion on its own, because a call may complete with a null
		// result.
		Object[] r = {null, null};
		// The call itself is the sender, so only that call's "complete" event resumes this wait.
		Common.WaitFor("complete", mainPage().ba, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				r[0] = result[0];
				r[1] = true;
			}
		}, call);
		until("completed", () -> r[1] != null);
		// Bytes become ints so that assertEquals(1, ...) compares two Integers.
		if (r[0] instanceof Byte) return ((Byte) r[0]).intValue();
		// Lists become nested text such as "[[2, Guayas], [1, Pichincha]]".
		if (r[0] instanceof List) return Arrays.deepToString(((List) r[0]).getObject().toArray());
		return r[0] instanceof String[] ? Arrays.toString((String[]) r[0]) : r[0];
	}

	private static String get(String key) {
		try {
			// A missing key comes back as the text "null", since String.valueOf is used.
			return String.valueOf(starter._keyvaluestore._get(key));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void put(String key, Object value) throws Exception {
		starter._keyvaluestore._put(key, value);
	}

	@Test
	public void firstStartRegistersTheDeviceOnce() throws Exception {
		launch();
		String sn = get("Sn");
		// The id stored locally as idd must match the server row for this app and serial.
		assertEquals(get("idd"), db("SELECT id FROM device WHERE appId = 1 AND sn = '" + sn + "'"));
		assertEquals("3", db("SELECT COUNT(*) FROM device"));
		// Once the row is deleted, a second launch must not register again, because the device
		// already holds its idd.
		db("DELETE FROM device WHERE sn = '" + sn + "'");
		launch();
		assertEquals("0", db("SELECT COUNT(*) FROM device WHERE sn = '" + sn + "'"));
	}

	@Test
	public void startShowsTheUpdateTheServerPublishes() throws Exception {
		// server's versionCode, UpdateEmer, Estado -> nothing (0), the NewVersion page (1), the optional dialog (2)
		for (int[] c : new int[][] {{1, 1, 0, 0}, {2, 1, 1, 1}, {2, 0, 0, 1}, {2, 0, 1, 2}}) {
			// The URL ends with the three values, for example "211", so a failing assertion names
			// its case.
			String url = "http://127.0.0.1/app/" + c[0] + c[1] + c[2];
			db("UPDATE app SET versionCode = " + c[0] + ", updateEmer = " + c[1] + ", estado = " + c[2] + ", url = '" + url + "'");
			launch();
			boolean asked = dialog() != null && dialog().isShowing();
			assertEquals(url, c[3] == 2, asked);
			if (asked) {
				assertEquals("Nueva actualización disponible.", shadowOf(dialog()).getTitle());
				assertEquals("Luego", ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText());
				((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				until("start-up done", () -> FirebaseMessageWrapper.topics.contains("general"));
			}
			Object page = b4xpages._getcurrentpage(null);
			assertEquals(url, c[3] == 1 ? page == mainPage().newVersionPage : page == mainPage(), true);
			// The client reports 0 when the server publishes versionCode 1, and 2 otherwise.
			assertEquals(url, c[0] == 1 ? 0 : 2, mainPage().apiClient.getVersionCode());
			if (c[3] == 1) tap("Actualizar");
			// Both the page and the dialog open the published URL.
			if (c[3] > 0) assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void examResultAddsToTheTotalsOnTheServer() throws Exception {
		csapisresfull2 api = launch();
		String device = "SELECT attempts, points FROM device WHERE id = " + get("idd");
		db("UPDATE device SET attempts = 2, points = 30 WHERE id = " + get("idd"));
		// A result of 1 attempt and 15 points adds to the device row: attempts 2 become 3, and
		// points 30 become 45.
		assertEquals(1, await(api._insertenviarservidor(1, 15)));
		assertEquals("3,45", db(device));
		// Once PkRegId is set, results go to that registration row and the device row stays at
		// 3,45.
		put("PkRegId", "1");
		assertEquals(1, await(api._insertenviarservidor(1, 12)));
		assertEquals("6,132", db("SELECT attempts, points FROM registration WHERE id = 1"));
		assertEquals("3,45", db(device));
	}

	@Test
	public void loginAndSignUp() throws Exception {
		csapisresfull2 api = launch();
		// A wrong password answers 2.
		Common.ResumableSubWrapper wrong = api._getlogin("ana@example.com", "ana12");
		assertEquals(2, await(wrong));
		// The fields the call received must not include the stored password.
		assertFalse("the stored password reached the device",
				Arrays.asList(((csapisresfull2.ResumableSub_GetLogin) wrong.getObject())._gldatos).contains("ana123"));
		assertEquals(0, await(api._getlogin("carla@example.com", "carla123")));
		// An unknown email answers -2 and leaves pku at "0".
		assertEquals(-2, await(api._getlogin("nadie@example.com", "ana123")));
		assertEquals("0", get("pku"));
		assertEquals(1, await(api._getlogin("ana@example.com", "ana123")));
		// A successful login stores the email, the user's name and the user id.
		assertEquals("ana@example.com Ana Torres 1", get("Usuario") + " " + get("UserName") + " " + get("pku"));
		assertEquals(1, await(api._getexituserid("luis@example.com")));
		assertEquals(0, await(api._getexituserid("eva@example.com")));
		assertEquals(1, await(api._insertnewuser("eva@example.com", "eva123", "Eva Paz", 2, "2001-03-09")));
		assertEquals("Eva Paz,eva123,2001-03-09,2,1", db("SELECT names, password, birthDate, cityId, status FROM users WHERE email = 'eva@example.com'"));
		assertEquals(1, await(api._getexituserid("eva@example.com")));
		// Inserting an email that already exists answers -1.
		assertEquals(-1, await(api._insertnewuser("eva@example.com", "x", "Otra Eva", 1, "2001-03-09")));
		assertEquals(1, await(api._getlogin("eva@example.com", "eva123")));
	}

	@Test
	public void signedInUserOnTheDevice() throws Exception {
		csapisresfull2 api = launch();
		String idd = get("idd");
		assertEquals(1, await(api._getlogin("ana@example.com", "ana123")));
		// The check answers 0 before this user and device have a registration, and 1 after one is
		// inserted and its id is stored as PkRegId.
		assertEquals(0, await(api._existregistro()));
		assertEquals(1, await(api._insertnewregistro()));
		String reg = db("SELECT id FROM registration WHERE userId = 1 AND deviceId = " + idd);
		assertEquals(reg, get("PkRegId"));
		assertEquals(1, await(api._existregistro()));
		db("UPDATE registration SET attempts = 4, points = 50 WHERE id = " + reg);
		// The cloud data of the registration comes back as [attempts, points].
		assertEquals("[4, 50]", await(api._getdatosdevicenube()));
		put("TokenNuev", "token-nuevo");
		assertEquals(1, await(api._insertnewfbmtoken()));
		assertEquals("token-nuevo", db("SELECT token FROM device WHERE id = " + idd));
		// Sending the same token again answers 2.
		assertEquals(2, await(api._insertnewfbmtoken()));
		// Resetting the local token lets the next call show that it loads the token from the
		// server along with the totals.
		put("Token", "0");
		assertEquals(1, await(api._getdatosusernube()));
		b4xmainpage._test totals = api._userdata._loaduserdata();
		assertEquals("11 210 token-nuevo", totals.NumIntentosTotal + " " + totals.NumAciertosExamenTotal + " " + get("Token"));
		assertEquals(1, await(api._updatedispest()));
		// The device state call sets the server's estado to 0.
		assertEquals("0", db("SELECT estado FROM device WHERE id = " + idd));
	}

	@Test
	public void placesAndRanking() throws Exception {
		csapisresfull2 api = launch();
		assertEquals("Ecuador", await(api._getpaisid(1)));
		assertEquals("Ecuador", await(api._llenarubicacion()));
		// Provinces come as [id, name] pairs, listed here by name rather than by id.
		assertEquals("[[2, Guayas], [1, Pichincha]]", await(api._getprovid(1)));
		assertEquals("[[2, Guayas], [1, Pichincha]]", await(api._llenarprov()));
		assertEquals("[Cayambe, Quito]", await(api._getciuid(1)));
		assertEquals(2, await(api._getidciu("Cayambe")));
		// An unknown city answers 0.
		assertEquals(0, await(api._getidciu("Atlantis")));
		assertEquals("[Ana Torres, Luis Mora]", await(api._gettoptenusers()));
		// AppPais selects the country used by the location and ranking calls, so 2 switches from
		// Ecuador to Peru.
		put("AppPais", 2);
		assertEquals("Peru", await(api._llenarubicacion()));
		assertEquals("[[3, Lima]]", await(api._llenarprov()));
		assertEquals("[Pedro Quispe]", await(api._gettoptenusers()));
	}

	@Test
	public void withoutServerCallsAnswerTheirErrorValues() throws Exception {
		// With the server stopped, start-up still reaches the main menu and leaves idd at "0".
		server.stop();
		csapisresfull2 api = launch();
		assertTrue(texts().contains("Menú principal"));
		assertEquals("0", get("idd"));
		put("TokenNuev", "token-nuevo");
		assertEquals(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1), Arrays.asList(await(api._existdevice()),
				await(api._getversionid(1, 1)), await(api._getdatapp()), await(api._getlogin("ana@example.com", "ana123")),
				await(api._getexituserid("ana@example.com")), await(api._insertnewuser("eva@example.com", "eva123", "Eva Paz", 2, "2001-03-09")),
				await(api._insertnewregistro()), await(api._existregistro()), await(api._insertenviarservidor(1, 15)),
				await(api._updatedispest()), await(api._getdatosusernube()), await(api._getidciu("Quito"))));
		// Calls that answer lists wrap the error as "[-1]", while the place names answer "-1" as
		// text.
		assertEquals(Arrays.asList("[-1]", "-1", "-1", "[-1]", "[-1]", "[-1]"), Arrays.asList(await(api._getdatosdevicenube()),
				await(api._getpaisid(1)), await(api._llenarubicacion()), await(api._getprovid(1)), await(api._llenarprov()),
				await(api._gettoptenusers())));
		// The city list answers an empty list, and the token and device inserts answer 0, instead
		// of -1.
		assertEquals("[]", await(api._getciuid(1)));
		assertEquals(0, await(api._insertnewfbmtoken()));
		assertEquals(0, await(api._insertnewdevice()));
	}
}
