/*
 * Centers panel1 horizontally in the layout width. The scale rate is set, but no view is rescaled.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchrow  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// With _w 400 and a panel width of 250, left becomes 200 - 125 = 75.
props.get("panel1").vw.setLeft((int)((_w*(0.5d))-(props.get("panel1").vw.getWidth()/2)));
}
}
