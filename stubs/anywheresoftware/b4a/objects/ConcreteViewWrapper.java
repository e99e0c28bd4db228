// Stand-in for the B4A runtime's ConcreteViewWrapper (not the real library): a wrapper for any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
