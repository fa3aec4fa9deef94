/*
 * Ends one exposure of an ad unit on the tracker's worker thread, using a count per ad unit id
 * held in the tracker's shared maps. Each run lowers that count. When the count reaches zero, the
 * time since the unit's recorded start is added for that unit. When no units remain open, the time
 * since the first exposure is added as a total. Missing counts or start times are logged as errors
 * rather than thrown.
 */
package measurement;

public final class AdExposureEndTask implements Runnable {
    public final AdExposureTracker owner;
    public final String adUnitId;
    public final long endTime;

    @Override
    public final void run() {
        AdExposureTracker owner = this.owner;
        String adUnitId = this.adUnitId;
        long endTime = this.endTime;
        // The count and start-time maps are read and changed without locks, so the thread check
        // comes before any of them is touched.
        owner.checkOnWorkerThread();
        s8.q_2.e(adUnitId);
        Integer integer = owner.exposureCounts.get(adUnitId);
        if (integer != null) {
            EventParams params = owner.components.getParamsProvider().getCurrentParams(false);
            // Example: a stored count of 2 becomes 1 and is written back at the else branch; a
            // stored count of 1 becomes 0 and closes the unit.
            int i = integer.intValue() - 1;
            if (i == 0) {
                owner.exposureCounts.remove(adUnitId);
                Long startTime = owner.exposureStartTimes.get(adUnitId);
                if (startTime == null) {
                    owner.components.getLogger().error.log("First ad unit exposure time was never set");
                } else {
                    long longValue = startTime.longValue();
                    // The start time is removed together with the count, so a later exposure of
                    // the same unit records a fresh start.
                    owner.exposureStartTimes.remove(adUnitId);
                    owner.addExposureTime(adUnitId, endTime - longValue, params);
                }
                // firstExposureTime uses 0 to mean unset; it is reset to 0 after the total is
                // added so the next exposure can begin a new total.
                if (owner.exposureCounts.isEmpty()) {
                    long firstExposure = owner.firstExposureTime;
                    if (firstExposure == 0) {
                        owner.components.getLogger().error.log("First ad exposure time was never set");
                    } else {
                        owner.addTotalExposureTime(endTime - firstExposure, params);
                        owner.firstExposureTime = 0;
                    }
                }
            } else {
                owner.exposureCounts.put(adUnitId, i);
            }
        } else {
            owner.components.getLogger().error.logWithArg("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
        }
    }

    public AdExposureEndTask(AdExposureTracker owner, String adUnitId, long endTime) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.endTime = endTime;
    }
}
