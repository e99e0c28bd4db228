/*
 * Scales every view, centers the list in the layout, and stacks label1 directly above it and the
 * back button directly above label1. The button shares label1's left edge. Each step reads the
 * view placed before it.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_menusimuladorpage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("clvmsplicencias").vw.setLeft((int)((_w*(0.5d))-(props.get("clvmsplicencias").vw.getWidth()/2)));
// With _h 640 and a list height of 400, top becomes 320 - 200 = 120.
props.get("clvmsplicencias").vw.setTop((int)((_h*(0.5d))-(props.get("clvmsplicencias").vw.getHeight()/2)));
// With label height 40, the label's top becomes 80.
props.get("label1").vw.setTop((int)(props.get("clvmsplicencias").vw.getTop()-props.get("label1").vw.getHeight()));
props.get("label1").vw.setLeft((int)((_w*(0.5d))-(props.get("label1").vw.getWidth()/2)));
props.get("btnmspatras").vw.setTop((int)(props.get("label1").vw.getTop()-props.get("btnmspatras").vw.getHeight()));
// The button aligns with label1's left edge, so label1's left must already be set.
props.get("btnmspatras").vw.setLeft((int)(props.get("label1").vw.getLeft()));
}
}
