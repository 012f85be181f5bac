// Stand-in for Pehkui's ScaleTypes: the base scale.
package virtuoel.pehkui.api;

public final class ScaleTypes {
	public static final ScaleType BASE = new ScaleType();
}
