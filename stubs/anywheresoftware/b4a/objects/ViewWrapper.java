// Stand-in for the B4A runtime's ViewWrapper (not the real library): position, size, visibility and
// click event of a view. Positions live in the layout params, as the designer sets them.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	/** Sets the view and raises eventName_Click when the target has that sub. */
	protected void init(BA ba, T view, String eventName) {
		setObject(view);
		setClickEvent(ba, view, eventName);
	}

	public static void setClickEvent(final BA ba, View view, String eventName) {
		final String sub = eventName.toLowerCase(Locale.ROOT) + "_click";
		if (eventName.length() > 0 && ba.subExists(sub)) view.setOnClickListener(v -> ba.raiseEvent(v, sub));
	}

	/** Layout params placing a child at (left, top) in the given parent. */
	public static ViewGroup.LayoutParams params(ViewGroup parent, int left, int top, int width, int height) {
		if (parent == null || parent instanceof AbsoluteLayout) return new AbsoluteLayout.LayoutParams(width, height, left, top);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}

	static ViewGroup.LayoutParams lp(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null) v.setLayoutParams(lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return lp;
	}

	public static int left(View v) {
		ViewGroup.LayoutParams lp = lp(v);
		if (lp instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) lp).x;
		return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : v.getLeft();
	}

	public static int top(View v) {
		ViewGroup.LayoutParams lp = lp(v);
		if (lp instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) lp).y;
		return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : v.getTop();
	}

	public static int width(View v) {
		int w = lp(v).width;
		return w >= 0 ? w : v.getWidth();
	}

	public static int height(View v) {
		int h = lp(v).height;
		return h >= 0 ? h : v.getHeight();
	}

	public static void layout(View v, int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = lp(v);
		if (lp instanceof AbsoluteLayout.LayoutParams) {
			((AbsoluteLayout.LayoutParams) lp).x = left;
			((AbsoluteLayout.LayoutParams) lp).y = top;
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		}
		lp.width = width;
		lp.height = height;
		v.setLayoutParams(lp);
	}

	public int getLeft() {
		return left(getObject());
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public int getTop() {
		return top(getObject());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public int getWidth() {
		return width(getObject());
	}

	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}

	public int getHeight() {
		return height(getObject());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		layout(getObject(), left, top, width, height);
	}

	/**
	 * The duration is ignored and the layout changes at once; the real view animates to the new
	 * position and size over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
