// Stand-in for the ads consent library (not the real one, no consent server is asked): consent is not
// required and no form is available.
package anywheresoftware.b4a.objects;

public class ConsentManager {
	public String getConsentStatus() {
		return "NOT_REQUIRED";
	}

	public boolean getConsentFormAvailable() {
		return false;
	}
}
