/*
 * One integer id constant, inlined at compile time into any code using it.
 */
package app.resources;

public final class SingleIds {
	public static final int viewIdSingle = 2131820544;
}
