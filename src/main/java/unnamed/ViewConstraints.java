/*
 * Checks pairwise comparisons of four edge values against allowed-outcome bits packed into flags.
 */
package unnamed;

public class ViewConstraints
{
	public int left;
	public int top;
	public int right;

	public int bottom;

	public int flags;

	private static final int VERTICAL_MASK = 0x7000;

	private static final int HORIZONTAL_MASK = 0x700;

	private static final int BASE_MASK = 0x7;

	public ViewConstraints()
	{
		flags = 0;
	}
	/**
	 * Flags hold four 3-bit fields: bottom/top at shift 12, bottom/left at 8, right/top at 4, and
	 * right/left at 0. A zero field is skipped. For example, flags 0x3 with right 5 and left 4
	 * gives 4, and 4 & 3 is 0, so the check fails.
	 */
	public boolean isSatisfied()
	{
		if((flags & VERTICAL_MASK) != 0)
			if((flags & (compareValues(bottom, top) << 12)) == 0)
				return false;
		if((flags & HORIZONTAL_MASK) != 0)
			if((flags & (compareValues(bottom, left) << 8)) == 0)
				return false;
		if((flags & BASE_MASK) != 0)
			if((flags & (compareValues(right, left) << 0)) == 0)
				return false;

		if((flags & 0x70) != 0)
			if((flags & (compareValues(right, top) << 4)) == 0)
				return false;

		return true;
	}

	/**
	 * The result is a one-hot bit: 1 for greater, 2 for equal, 4 for less.
	 */
	public int compareValues(int a, int b)
	{
		if(a > b)
			return 1;
		else if(a == b)
			return 2;
		else
			return 4;
	}
}
