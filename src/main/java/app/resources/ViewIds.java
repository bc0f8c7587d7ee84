/*
 * Two integer id constants; code reading them keeps copied values until recompiled.
 */
package app.resources;

public final class ViewIds {
	public static final int viewIdFirst = 2131427330;
	public static final int viewIdSecond = 2131427351;
}
