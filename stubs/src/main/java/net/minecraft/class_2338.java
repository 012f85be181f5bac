// Stand-in for the game's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
	public String method_23854() { return method_10263 + ", " + method_10264 + ", " + method_10260; }
	public class_2338 method_10086(int up) { return new class_2338(method_10263, method_10264 + up, method_10260); }
	public class_2338 method_10095() { return new class_2338(method_10263, method_10264, method_10260 - 1); }
	public class_2338 method_10072() { return new class_2338(method_10263, method_10264, method_10260 + 1); }
	public class_2338 method_10078() { return new class_2338(method_10263 + 1, method_10264, method_10260); }
	public class_2338 method_10067() { return new class_2338(method_10263 - 1, method_10264, method_10260); }
}
