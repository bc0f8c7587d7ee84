/*
 * Four integer id constants; javac inlines their values, so changing one needs callers recompiled.
 */
package app.resources;

public final class DrawableIds {
	public static final int drawableIdFirst = 2130837505;
	public static final int drawableIdFourth = 2130837530;
	public static final int drawableIdSecond = 2130837506;
	public static final int drawableIdThird = 2130837529;
}
