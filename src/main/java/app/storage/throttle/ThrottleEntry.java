/*
 * Tracks when a key was last let through and refuses calls that come within 400 ms of it.
 */
package app.storage.throttle;

import java.util.Calendar;

//限流条目值
public class ThrottleEntry {

	private String key;
	private long lastCallTime = 0;

	public ThrottleEntry(String key) {
		this.key = key;
	}

	//判断是否限流
	public boolean isThrottled() {
		long now = Calendar.getInstance().getTimeInMillis();
		// The time is stored only when a call is allowed, so the window counts from the last
		// allowed call: calls at 0, 300 and 450 ms give allowed, throttled, allowed.
		if (now - lastCallTime > 400L) {
			lastCallTime = now;
			return false;
		} else {
			return true;
		}
	}

	public String getKey() {
		return key;
	}
}
