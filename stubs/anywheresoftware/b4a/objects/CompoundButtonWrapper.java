// Stand-in for the B4A runtime's CompoundButtonWrapper (not the real library). Checking a radio
// button unchecks the other radio buttons of the same parent.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		public void Initialize(BA ba, String eventName) {
			init(ba, new RadioButton(ba.context), eventName);
			getObject().setOnCheckedChangeListener((b, checked) -> {
				if (!checked || !(b.getParent() instanceof ViewGroup)) return;
				ViewGroup p = (ViewGroup) b.getParent();
				for (int i = 0; i < p.getChildCount(); i++)
					if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton) ((RadioButton) p.getChildAt(i)).setChecked(false);
			});
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
