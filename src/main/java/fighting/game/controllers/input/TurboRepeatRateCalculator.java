package fighting.game.controllers.input;

public class TurboRepeatRateCalculator {
	
	private static TurboRepeatRateCalculator latestTurboRepeatRateCalculator;
	
	/**
	 * Only the last three taps are kept, in a ring buffer indexed by index.
	 */
	private static final int bufferSize = 3;
	private static final int maxTimeIntervalForTurboRepeat = 400;//milliseconds
	private static final int maximumAverageIntervalTime = 400;

	private int index = 0;
	private long previousTime = -1;
	private long[] timeList = new long[bufferSize];
	private int[] timeIntervalList = new int[bufferSize];

	public TurboRepeatRateCalculator() {
		latestTurboRepeatRateCalculator = this;
	}

	public void registerTap() {
		long time = System.currentTimeMillis();
		// On the first tap previousTime is -1, so this interval is huge and keeps the average high
		// until it is pushed out; the cap keeps it positive and the sum of three within an int.
		int timeDelta = (int)Math.min(time - previousTime, Integer.MAX_VALUE / bufferSize);
		timeList[index] = time;
		timeIntervalList[index] = timeDelta;
		index = index + 1;
		if(index >= bufferSize) {
			index = 0;
		}
		previousTime = time;
	}

	public boolean isTurboRepeat() {
		boolean isTurboRepeat = false;
		if(previousTime != -1) {
			long time = System.currentTimeMillis();
			for(int i=0;i<bufferSize;i++) {
				// All three taps must lie within the last 400 ms, so a pause ends turbo repeat
				// even if the stored intervals were short.
				if(Math.abs(time - timeList[i]) > maxTimeIntervalForTurboRepeat) {
					return isTurboRepeat;//no turbo repeat
				}
			}
			long averageInterval = getAverageInterval();
			// Unreachable before three taps, since zero-filled timestamps fail the age check
			// above.
			isTurboRepeat = averageInterval < maximumAverageIntervalTime;
		}
		return isTurboRepeat;
	}		
	
	private long getAverageInterval() {
		int sum = 0;
		for(int i=0;i<bufferSize;i++) {
			sum = sum + timeIntervalList[i];
		}
		// Integer division; e.g. intervals 100, 150 and 200 ms average 150.
		return sum / bufferSize;
	}

	public static TurboRepeatRateCalculator getLatestTurboRepeatRateCalculator() {
		return latestTurboRepeatRateCalculator;
	}

}
