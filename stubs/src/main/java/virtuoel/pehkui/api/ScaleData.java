// Stand-in for Pehkui's ScaleData: an entity's target scale.
package virtuoel.pehkui.api;

public class ScaleData {
	private float targetScale = 1.0f;

	public float getTargetScale() { return targetScale; }
	public void setTargetScale(float scale) { targetScale = scale; }
}
