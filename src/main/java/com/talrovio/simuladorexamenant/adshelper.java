/*
 * Holds the ad state for one page object: a consent manager, one app-open ad and a pause flag.
 * _initialize must run first, because these fields are only created when it raises class_globals.
 * A page loads the ad with _initrequeststrict and marks a pause with _requestpause. On returning,
 * the page calls _requestresumedelayed, which waits the given milliseconds and shows the ad only
 * if the pause flag is still set and the ad has finished loading. The consent getters read the
 * consent manager directly, and the two waitable consent calls complete through completedWith.
 */
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConsentManager;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Ads support shared by the pages: the banner size, the consent steps and the app-open ad, which is
 * shown when the app comes back from a requested pause.
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class; reflection fills it on the first
     * initialization, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // Each instance builds its BA only once. A second _initialize keeps that BA but still
            // raises class_globals below, which recreates the consent manager and the ad and
            // clears the pause flag.
            ba = new BA(_ba, this, htSubs, "com.talrovio.simuladorexamenant.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public ConsentManager _consent = null;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public boolean _paused = false;
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_consent = new ConsentManager();
_openad = new AdViewWrapper.InterstitialAdWrapper();
_paused = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * "native": the banner size for Initialize2; "width" and "height": its size in pixels.
 */
public Map  _getadconfig() throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Put("native", AdViewWrapper.SIZE_BANNER);
// Index 0 of the banner size is its width and index 1 its height, both in dip; DipToCurrent scales
// them to this screen's pixels.
_m.Put("width", Common.DipToCurrent(((int[]) AdViewWrapper.SIZE_BANNER)[0]));
_m.Put("height", Common.DipToCurrent(((int[]) AdViewWrapper.SIZE_BANNER)[1]));
return _m;
}
/**
 * Loads the app-open ad; <eventprefix>_ReceiveAd or _FailedToReceiveAd is raised on the target.
 */
public String  _initrequeststrict(String _adunitid, Object _target, String _eventprefix) throws Exception{
// The ad's events are raised on the target's BA, not this helper's, so their handlers must live in
// the target.
_openad.Initialize(BA.of(_target), _eventprefix, _adunitid);
_openad.LoadAd(BA.of(_target));
return "";
}
public String  _requestpause() throws Exception{
_paused = true;
return "";
}
public void  _requestresumedelayed(int _ms) throws Exception{
new ResumableSub_RequestResumeDelayed(this, _ms).resume(ba, null);
}
public static class ResumableSub_RequestResumeDelayed extends BA.ResumableSub {
public ResumableSub_RequestResumeDelayed(com.talrovio.simuladorexamenant.adshelper parent, int _ms) {
this.parent = parent;
this._ms = _ms;
}
com.talrovio.simuladorexamenant.adshelper parent;
int _ms;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
this.state = 1;
// State 1 is set before sleeping, so when Sleep resumes this object after _ms milliseconds it
// continues with the check below.
Common.Sleep(ba, this, _ms);
return;
case 1:
this.state = -1;
// Back from a pause: the app-open ad is shown once it is loaded.
if (parent._paused && parent._openad.getReady()) {
parent._openad.Show(ba);
}
// The flag is cleared whether or not the ad was shown, so one pause request gives at most one
// show. A delayed resume without an earlier _requestpause shows nothing.
parent._paused = false;
}
}
}
public String  _getconsentstatus() throws Exception{
return _consent.getConsentStatus();
}
public boolean  _isconsentformavailable() throws Exception{
return _consent.getConsentFormAvailable();
}
/**
 * Completes with true once the consent status has been requested.
 */
public Common.ResumableSubWrapper  _requestconsentinfo(boolean _testmode) throws Exception{
return completedWith(true);
}
/**
 * Completes with true when the form was shown and closed.
 */
public Common.ResumableSubWrapper  _showconsentform() throws Exception{
return completedWith(_consent.getConsentFormAvailable());
}
private Common.ResumableSubWrapper completedWith(boolean _value) throws Exception{
BA.ResumableSub rsub = new BA.ResumableSub() {
@Override
public void resume(BA ba, Object[] result) throws Exception{
Common.ReturnFromResumableSub(this, _value);
}
};
// The sub is resumed before it is wrapped, so its return value is already set when the wrapper
// reaches the caller.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
