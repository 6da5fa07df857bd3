package app.resources2;

// Theme attribute resource ids.
public abstract class ThemeAttrRefs
{
	/**
	 * Non-final, so this is not a compile-time constant: readers see the current value at run
	 * time, and it cannot serve as a switch case label.
	 */
	public static int stackactivitycontainer = 2130772016;
}
