/*
 * Places label1 with its top at the vertical middle of the layout, the list right beneath it, and
 * label2 right above it. All three views are centered or stacked around label1 without rescaling
 * any view.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_menupreguntaspage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// The top edge, not the center, sits at half the height: _h 600 puts it at 300.
props.get("label1").vw.setTop((int)((_h*(0.5d))));
props.get("label1").vw.setLeft((int)((_w*(0.5d))-(props.get("label1").vw.getWidth()/2)));
props.get("clvmpplicencias").vw.setLeft((int)((_w*(0.5d))-(props.get("clvmpplicencias").vw.getWidth()/2)));
// This reads label1's top, so label1 must be placed before the list.
props.get("clvmpplicencias").vw.setTop((int)(props.get("label1").vw.getTop()+props.get("label1").vw.getHeight()));
props.get("label2").vw.setTop((int)(props.get("label1").vw.getTop()-props.get("label2").vw.getHeight()));
// The back button's top is fixed at 255 scaled units, independent of the other views.
props.get("btnmppatras").vw.setTop((int)(255d*_scale));
}
}
