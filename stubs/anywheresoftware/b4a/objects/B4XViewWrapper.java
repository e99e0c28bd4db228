// Stand-in for the B4A runtime's B4XViewWrapper and XUI (not the real library): a wrapper that
// acts on whatever view it holds.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}

	public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
		return LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) view());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) view()).addView(view, ViewWrapper.params((ViewGroup) view(), left, top, width, height));
	}

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The end state of the fade, at once. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setText(CharSequence text) {
		((TextView) view()).setText(text);
	}

	public String getText() {
		return ((TextView) view()).getText().toString();
	}

	public void setTextColor(int color) {
		((TextView) view()).setTextColor(color);
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public int getLeft() {
		return ViewWrapper.left(view());
	}

	public int getTop() {
		return ViewWrapper.top(view());
	}

	public int getWidth() {
		return ViewWrapper.width(view());
	}

	public int getHeight() {
		return ViewWrapper.height(view());
	}

	/**
	 * The duration is ignored and the view jumps to its new bounds; the real B4XView animates the
	 * move over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewWrapper.layout(view(), left, top, width, height);
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Negative = -2;

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			AbsoluteLayout p = new AbsoluteLayout(ba.context);
			ViewWrapper.setClickEvent(ba, p, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
		}

		public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
				CanvasWrapper.BitmapWrapper icon) {
			return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
		}
	}
}
