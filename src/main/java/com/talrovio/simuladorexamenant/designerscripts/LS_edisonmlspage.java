/*
 * Scales every view, then centers panel1 both horizontally and vertically in the layout. The left
 * and top are computed from the rescaled width and height.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_edisonmlspage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("panel1").vw.setLeft((int)((_w*(0.5d))-(props.get("panel1").vw.getWidth()/2)));
// With _h 640 and a panel height of 300, top becomes 320 - 150 = 170.
props.get("panel1").vw.setTop((int)((_h*(0.5d))-(props.get("panel1").vw.getHeight()/2)));
}
}
