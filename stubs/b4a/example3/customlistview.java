// Stand-in for the B4X xCustomListView library (not the real one): a scroll view over the designer
// base that stacks item panels (vertically, or horizontally for cards narrower than the list and as
// tall as it) and raises <event>_ItemClick(index, value) and <event>_VisibleRangeChanged(first, last), posted.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class customlistview extends B4AClass.ImplB4AClass {
	public static class _clvitem {
		/** The item's container panel (the added panel is its only child). */
		public B4XViewWrapper Panel;
		public Object Value;
		/** Position and extent along the scrolling axis, in pixels. */
		public int Offset;
		public int Size;
	}

	public B4XViewWrapper _mbase;
	/** The scroll view (ScrollView or HorizontalScrollView). */
	public B4XViewWrapper _sv;
	public boolean _horizontal;
	private String eventName;
	private AbsoluteLayout content;
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	private int lastFirst = -1, lastLast = -1;
	private boolean rangeCheckPosted;

	public String _initialize(BA _ba, Object callback, String eventName) {
		ba = _ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) BA.unwrap(base);
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b);
		_sv = new B4XViewWrapper();
		// The props map is ignored, so orientation comes from the base's shape and the first item
		// rather than the real list's ListOrientation property, and no divider or pressed colour
		// is applied.
		buildScrollView(ViewWrapper.width(b) > ViewWrapper.height(b));
	}

	/** The scroll view (keeping the background set on the previous one) with an empty content panel. */
	private void buildScrollView(boolean horizontal) {
		ViewGroup b = (ViewGroup) _mbase.getObject(), old = (ViewGroup) _sv.getObjectOrNull();
		_horizontal = horizontal;
		ViewGroup sv = horizontal ? new HorizontalScrollView(b.getContext()) : new ScrollView(b.getContext());
		content = new AbsoluteLayout(b.getContext());
		sv.addView(content, new FrameLayout.LayoutParams(horizontal ? 0 : ViewGroup.LayoutParams.MATCH_PARENT,
				horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : 0));
		sv.setOnScrollChangeListener((v, x, y, ox, oy) -> postRangeCheck());
		if (old != null) {
			sv.setBackground(old.getBackground());
			b.removeView(old);
		}
		b.addView(sv, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		_sv.setObject(sv);
	}

	public B4XViewWrapper _asview() {
		return _mbase;
	}

	/**
	 * Appends the panel at its own size; a missing width (height when horizontal) takes the list's.
	 * The first item settles the direction: as wide as the list → vertical; narrower and at least as
	 * tall (the licence cards) → horizontal.
	 */
	public void _add(B4XViewWrapper pnl, Object value) {
		View v = (View) pnl.getObject();
		View base = (View) _mbase.getObject();
		int w = ViewWrapper.width(v), h = ViewWrapper.height(v);
		if (items.isEmpty() && w > 0) {
			boolean horizontal = w < ViewWrapper.width(base) && h >= ViewWrapper.height(base);
			if (horizontal != _horizontal) buildScrollView(horizontal);
		}
		if (w <= 0) w = _horizontal ? 0 : ViewWrapper.width(base);
		if (h <= 0) h = _horizontal ? ViewWrapper.height(base) : 0;
		if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
		final _clvitem item = new _clvitem();
		// Items follow one another with no gap, whereas the real list leaves a divider of its
		// DividerHeight between them.
		item.Offset = totalSize();
		item.Size = _horizontal ? w : h;
		item.Value = value;
		AbsoluteLayout container = new AbsoluteLayout(base.getContext());
		container.addView(v, new AbsoluteLayout.LayoutParams(w, h, 0, 0));
		content.addView(container, new AbsoluteLayout.LayoutParams(w, h, _horizontal ? item.Offset : 0, _horizontal ? 0 : item.Offset));
		container.setOnClickListener(c -> {
			int index = items.indexOf(item);
			if (index >= 0) ba.raiseEventFromUI(this, eventName + "_itemclick", index, item.Value);
		});
		item.Panel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), container);
		items.add(item);
		updateContentSize();
		postRangeCheck();
	}

	public void _clear() {
		items.clear();
		content.removeAllViews();
		updateContentSize();
		((View) _sv.getObject()).scrollTo(0, 0);
		lastFirst = lastLast = -1;
	}

	public int _getsize() {
		return items.size();
	}

	public Object _getvalue(int index) {
		return items.get(index).Value;
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	/** Scrolls so that the item starts at the top (left) of the list. */
	public void _jumptoitem(int index) {
		if (items.isEmpty()) return;
		int offset = items.get(Math.max(0, Math.min(index, items.size() - 1))).Offset;
		View sv = (View) _sv.getObject();
		layoutIfNeeded(sv);
		if (_horizontal) sv.scrollTo(offset, 0);
		else sv.scrollTo(0, offset);
		postRangeCheck();
	}

	private int totalSize() {
		if (items.isEmpty()) return 0;
		_clvitem last = items.get(items.size() - 1);
		return last.Offset + last.Size;
	}

	private void updateContentSize() {
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		if (_horizontal) lp.width = totalSize();
		else lp.height = totalSize();
		content.setLayoutParams(lp);
	}

	/** The scroll views clamp to their laid-out size: lay the list out now if no pass has run since the last change. */
	private void layoutIfNeeded(View sv) {
		View base = (View) _mbase.getObject();
		int w = ViewWrapper.width(base), h = ViewWrapper.height(base);
		if (sv.getWidth() == w && sv.getHeight() == h && (_horizontal ? content.getWidth() : content.getHeight()) == totalSize()) return;
		sv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		sv.layout(0, 0, w, h);
	}

	private void postRangeCheck() {
		if (rangeCheckPosted) return;
		rangeCheckPosted = true;
		BA.handler.post(() -> {
			rangeCheckPosted = false;
			checkVisibleRange();
		});
	}

	/** Visible items from the scroll offset, the base's size and the item offsets; raised when the range changes. */
	private void checkVisibleRange() {
		if (items.isEmpty()) return;
		View sv = (View) _sv.getObject(), base = (View) _mbase.getObject();
		int from = _horizontal ? sv.getScrollX() : sv.getScrollY();
		int to = from + (_horizontal ? ViewWrapper.width(base) : ViewWrapper.height(base));
		int first = -1, last = -1;
		for (int i = 0; i < items.size(); i++) {
			_clvitem it = items.get(i);
			if (first < 0 && it.Offset + it.Size > from) first = i;
			if (it.Offset < to) last = i;
		}
		if (first < 0) first = items.size() - 1;
		if (last < first) last = first;
		if (first == lastFirst && last == lastLast) return;
		lastFirst = first;
		lastLast = last;
		ba.raiseEvent(this, eventName + "_visiblerangechanged", first, last);
	}
}
