/*
 * Scales every view, centers panel1 in the layout, centers panel4 horizontally just below panel1
 * and pins the back button to panel1's top-left corner.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_nosotrospage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("panel1").vw.setLeft((int)((_w*(0.5d))-(props.get("panel1").vw.getWidth()/2)));
props.get("panel1").vw.setTop((int)((_h*(0.5d))-(props.get("panel1").vw.getHeight()/2)));
props.get("panel4").vw.setLeft((int)((_w*(0.5d))-(props.get("panel4").vw.getWidth()/2)));
// panel4 starts 5 scaled units below panel1's bottom: a top of 100, a height of 200 and _scale 2
// give 310.
props.get("panel4").vw.setTop((int)(props.get("panel1").vw.getTop()+props.get("panel1").vw.getHeight()+5d*_scale));
// The button copies panel1's position, so panel1 must be placed first.
props.get("btnnpatras").vw.setTop((int)(props.get("panel1").vw.getTop()));
props.get("btnnpatras").vw.setLeft((int)(props.get("panel1").vw.getLeft()));
}
}
