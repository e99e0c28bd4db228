// Stand-in for the B4A runtime's Colors constants (not the real library).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int White = 0xFFFFFFFF;
	public static final int Green = 0xFF00FF00;
	public static final int Yellow = 0xFFFFFF00;

	public static int ARGB(int alpha, int r, int g, int b) {
		return (alpha << 24) | (r << 16) | (g << 8) | b;
	}
}
