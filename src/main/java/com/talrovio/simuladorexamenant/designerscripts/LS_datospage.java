/*
 * Scales every view, centers the percentage and info panels horizontally, places the info panel
 * 250 scaled units down and stacks the list directly under it. The button and the list read
 * pnldatinfo's top, so that panel must be positioned first.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_datospage  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("pnldatporcentajes").vw.setLeft((int)((_w*(0.5d))-(props.get("pnldatporcentajes").vw.getWidth()/2)));
// The right edge lands at 105% of the width, so the panel overhangs the right side: _w 400 and
// width 100 give left 320.
props.get("panel2").vw.setLeft((int)(_w*(1.05d)-props.get("panel2").vw.getWidth()));
// The panel's bottom edge sits at 200 * _scale.
props.get("panel2").vw.setTop((int)(200d*_scale-props.get("panel2").vw.getHeight()));
props.get("pnldatinfo").vw.setTop((int)(250d*_scale));
props.get("pnldatinfo").vw.setLeft((int)((_w*(0.5d))-(props.get("pnldatinfo").vw.getWidth()/2)));
props.get("btndpatras").vw.setTop((int)(props.get("pnldatinfo").vw.getTop()+5d*_scale));
// the list fills the remaining height below the info panel
props.get("clvdatdatos").vw.setHeight((int)(_h*(1)-(props.get("pnldatinfo").vw.getHeight()+250d*_scale)));
// The height set above subtracts 250 * _scale, which equals the info panel's top, so with _h 800,
// _scale 1 and info height 100 the list spans 350 to 800.
props.get("clvdatdatos").vw.setTop((int)(props.get("pnldatinfo").vw.getTop()+props.get("pnldatinfo").vw.getHeight()));
}
}
