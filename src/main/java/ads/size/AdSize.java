/*
 * Describes an ad slot by a width and height held in a FreeLessonsBinding, with shared constants
 * for common sizes; equality, hashing and the string form all delegate to that binding, so two
 * sizes match whenever their bindings do.
 */
package ads.size;

import androidx.annotation.RecentlyNonNull;

import sizing.FreeLessonsBinding;

/**
 * Fixed ad size given by a width and a height; the format tag is not kept.
 */
@Deprecated
public final class AdSize
{
	@RecentlyNonNull
	public static final AdSize FLUID = new AdSize(-1, -2, "mb");
	@RecentlyNonNull
	public static final AdSize BANNER = new AdSize(320, 50, "mb");
	@RecentlyNonNull
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
	@RecentlyNonNull
	public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
	@RecentlyNonNull
	public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
	@RecentlyNonNull
	public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
	
	public final FreeLessonsBinding size;

	public AdSize(int width, int height, String afmaSignal)
	{
		size = new FreeLessonsBinding(width, height);
	}

	@Override
	public final boolean equals(@RecentlyNonNull
	Object o)
	{
		if (o instanceof AdSize)
		{
			final AdSize other = (AdSize) o;
			// The tag passed to the first constructor plays no part, so new AdSize(320, 50, "as")
			// equals BANNER.
			return (size.equals(other.size));
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		return size.hashCode();
	}

	@Override
	@RecentlyNonNull
	public final String toString()
	{
		return size.label;
	}

	/**
	 * Wraps the given binding by reference instead of building a new one from dimensions.
	 */
	public AdSize(@RecentlyNonNull
	FreeLessonsBinding binding)
	{
		this.size = binding;
	}

}
