// Stand-in for the B4A Firebase Analytics library (not the real one): nothing is recorded or sent.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
	}
}
