/*
 * Stacks a full-width title bar at the top-left, an information bar directly beneath it, and a
 * list beneath that, after scaling every view. Each top is read from the view above, so the steps
 * must run in this order.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_listaerrorespage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("pnllistafinbarraacciontitulo").vw.setTop((int)(0d*_scale));
props.get("pnllistafinbarraacciontitulo").vw.setLeft((int)(0d*_scale));
props.get("pnllistafinbarraacciontitulo").vw.setWidth((int)(_w*(1d)));
// The info bar starts where the title bar ends.
props.get("pnllistafinbarrainformacion").vw.setTop((int)(props.get("pnllistafinbarraacciontitulo").vw.getTop()+props.get("pnllistafinbarraacciontitulo").vw.getHeight()));
props.get("pnllistafinbarrainformacion").vw.setLeft((int)(_w*(0d)));
props.get("pnllistafinbarrainformacion").vw.setWidth((int)(_w*(1d)));
// Example: a title height of 60 and an info height of 40 put the list top at 100. With _h 800, the
// height set below is 700, so the list ends exactly at the bottom edge.
props.get("clv2").vw.setTop((int)(props.get("pnllistafinbarrainformacion").vw.getTop()+props.get("pnllistafinbarrainformacion").vw.getHeight()));
props.get("clv2").vw.setWidth((int)(_w*(1)));
props.get("clv2").vw.setLeft((int)(0d*_scale));
// the list takes the height left under both bars
props.get("clv2").vw.setHeight((int)(_h*(1)-props.get("pnllistafinbarraacciontitulo").vw.getHeight()-props.get("pnllistafinbarrainformacion").vw.getHeight()));
}
}
