// Stand-in for the B4A runtime's LayoutValues (not the real library): size and scale of a screen.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
