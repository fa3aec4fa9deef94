/*
 * Holds a token with a start time and an end time, all final and set once. No order between the
 * two times is enforced.
 */
package ads;

public final class TimedToken {
    public final String token;
    public final long startTime;
    public final long endTime;

    // The second argument is not stored.
    public TimedToken(final String token, final String timeRange,
            final long startTime, final long endTime) {
        this.token = token;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
