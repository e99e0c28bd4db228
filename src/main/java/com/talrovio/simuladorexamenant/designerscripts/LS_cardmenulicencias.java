/*
 * Centers panel1 vertically in the layout height. The scale rate is set, but no view is rescaled.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cardmenulicencias  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// With _h 600 and a panel height of 201, top becomes 300 - 100 = 200, because getHeight()/2 drops
// the remainder.
props.get("panel1").vw.setTop((int)((_h*(0.5d))-(props.get("panel1").vw.getHeight()/2)));
}
}
