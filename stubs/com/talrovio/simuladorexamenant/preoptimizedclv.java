// Stand-in for the B4X PreoptimizedCLV library (not the real one): lazy filling of a customlistview
// (empty placeholders, then the indexes to build as they come into view) and a fast-scroll seek bar
// (layout "PCLVSeekBar") that jumps the list and shows <event>_HintRequested(index) in a hint label.
package com.talrovio.simuladorexamenant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.HashSet;
import java.util.Locale;

import b4a.example3.customlistview;

@SuppressWarnings("deprecation")
public class preoptimizedclv extends B4AClass.ImplB4AClass {
	/** Items built around the visible range on each side. */
	public int _extraitems = 2;
	public customlistview _clv;
	public B4XViewWrapper _b4xseekbar1;
	public B4XViewWrapper _lblhint;
	public B4XViewWrapper _pnlseek;
	private String eventName;
	private final HashSet<Integer> built = new HashSet<Integer>();

	public String _initialize(BA _ba, Object callback, String eventName, customlistview clv) throws Exception {
		ba = _ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		_clv = clv;
		View base = (View) clv._asview().getObject();
		int w = Common.DipToCurrent(40), h = ViewWrapper.height(base);
		AbsoluteLayout pnl = new AbsoluteLayout(base.getContext());
		((ViewGroup) base).addView(pnl, ViewWrapper.params((ViewGroup) base, ViewWrapper.width(base) - w, 0, w, h));
		_pnlseek = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl);
		BA layoutBa = new BA(ba, this, null, getClass().getName());
		layoutBa.loadHtSubs(getClass());
		_pnlseek.LoadLayout("PCLVSeekBar", layoutBa);
		makeVertical((SeekBar) _b4xseekbar1.getObject(), h);
		((SeekBar) _b4xseekbar1.getObject()).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
				if (fromUser) seekTo(progress);
			}

			public void onStartTrackingTouch(SeekBar sb) {
			}

			public void onStopTrackingTouch(SeekBar sb) {
				_lblhint.setVisible(false);
			}
		});
		pnl.setVisibility(View.GONE);
		return "";
	}

	/** The layout draws the bar 30 x 360 dip: stretch it to the list's height and turn it upright (index 0 at the top). */
	private void makeVertical(SeekBar sb, int listHeight) {
		int thickness = ViewWrapper.width(sb), top = ViewWrapper.top(sb);
		int length = Math.max(thickness, listHeight - top - Common.DipToCurrent(5));
		int cx = ViewWrapper.left(sb) + thickness / 2, cy = top + length / 2;
		ViewWrapper.layout(sb, cx - length / 2, cy - thickness / 2, length, thickness);
		sb.setRotation(90);
	}

	/** Jumps the list to the item and shows the hint that the callback returns for it. */
	private void seekTo(int index) {
		if (index >= _clv._getsize()) return;
		_clv._jumptoitem(index);
		Object hint = ba.raiseEvent(this, eventName + "_hintrequested", index);
		_lblhint.setText(BA.ObjectToCharSequence(hint));
		_lblhint.setVisible(true);
	}

	/** Adds an empty panel of that height and colour; its content is built when it comes into view. */
	public void _additem(int height, int color, Object value) {
		if (_clv._getsize() == 0) built.clear();
		AbsoluteLayout p = new AbsoluteLayout(((View) _clv._asview().getObject()).getContext());
		p.setBackgroundColor(color);
		B4XViewWrapper pnl = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
		ViewWrapper.layout(p, 0, 0, _clv._asview().getWidth(), height);
		_clv._add(pnl, value);
	}

	/** Ends a fill: every item is unbuilt and the seek bar covers the new items. */
	public void _commit() {
		built.clear();
		int size = _clv._getsize();
		SeekBar sb = (SeekBar) _b4xseekbar1.getObject();
		sb.setMax(Math.max(0, size - 1));
		sb.setProgress(0);
		_lblhint.setVisible(false);
		_pnlseek.setVisible(size > 1);
	}

	/** The indexes from first - extra to last + extra whose content was not built yet; they count as built from now on. */
	public List _visiblerangechanged(int first, int last) {
		List l = new List();
		l.Initialize();
		int size = _clv._getsize();
		for (int i = Math.max(0, first - _extraitems); i <= Math.min(size - 1, last + _extraitems); i++)
			if (built.add(i)) l.Add(i);
		SeekBar sb = (SeekBar) _b4xseekbar1.getObject();
		if (size > 0 && first >= 0 && first < size) sb.setProgress(first);
		return l;
	}
}
