// Stand-in for the game's Entity: keeps its position and velocity.
package net.minecraft;

public class class_1297 {
	public double x, y, z, velocityX, velocityY, velocityZ;
	public boolean field_6037;

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void method_24203(double x, double y, double z) { method_5814(x, y, z); }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	/**
	 * Only sums the components; the game also marks the velocity dirty.
	 */
	public void method_45319(class_243 velocity) {
		velocityX += velocity.x();
		velocityY += velocity.y();
		velocityZ += velocity.z();
	}
}
