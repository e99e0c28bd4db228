/*
 * Scales every view, centers the logo panel in the layout, and places the menu list 256 scaled
 * units down, centered horizontally. label1 sits directly above the list. panel2 hangs partly off
 * the right edge.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainpage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("pnlmplogo").vw.setLeft((int)((_w*(0.5d))-(props.get("pnlmplogo").vw.getWidth()/2)));
props.get("pnlmplogo").vw.setTop((int)((_h*(0.5d))-(props.get("pnlmplogo").vw.getHeight()/2)));
// Example: _scale 2 puts the menu top at 512.
props.get("clvmpmenu").vw.setTop((int)(256d*_scale));
props.get("clvmpmenu").vw.setLeft((int)((_w*(0.5d))-(props.get("clvmpmenu").vw.getWidth()/2)));
// label1's bottom touches the menu's top, so the menu must be placed first.
props.get("label1").vw.setTop((int)(props.get("clvmpmenu").vw.getTop()-props.get("label1").vw.getHeight()));
// With _w 400 and a width of 100, left is 320, so 5% of the width overhangs the right side.
props.get("panel2").vw.setLeft((int)(_w*(1.05d)-props.get("panel2").vw.getWidth()));
props.get("panel2").vw.setTop((int)(128d*_scale));
}
}
