/*
 * Centers the card panel horizontally in the layout width, then centers the image across the
 * card's width. Views keep their designed sizes because scaleAll is not called here.
 */
package com.talrovio.simuladorexamenant.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cardlistaerrores  {

public static void LS_general (BA ba, View rootPane, LayoutValues _lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int _w, int _h, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// Example: _w 720 and a card width of 301 give 360 - 150 = 210, because getWidth()/2 is integer
// division.
props.get("pnlcardview").vw.setLeft((int)((_w*(0.5d))-(props.get("pnlcardview").vw.getWidth()/2)));
// center the image inside the card
props.get("imageview1").vw.setLeft((int)((props.get("pnlcardview").vw.getWidth()/2d)-(props.get("imageview1").vw.getWidth()/2)));
}
}
