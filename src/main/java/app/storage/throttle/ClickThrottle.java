/*
 * Decides whether a click should be ignored by keeping one timing entry per key in a list bounded
 * at 20. The key is the tag's string form, or a method name taken from the call stack when the tag
 * is null. The first call for a new key is never throttled.
 */
package app.storage.throttle;

//点击监听限流
public class ClickThrottle {

	//限流条目及值缓存
	private static BoundedList<ThrottleEntry> recentCalls = new BoundedList<>(20);

	//是否应该限流
	public static boolean shouldThrottle(Object tag) {
		String key = null;
		if (tag == null) {
			// 如果没有设置Tag，用方法名作为key
			key = Thread.currentThread().getStackTrace()[2].getMethodName();
		} else {
			key = tag.toString();
		}

		for (ThrottleEntry entry : recentCalls.getItems()) {
			// 只判断tag的值就可以了
			if (entry.getKey().equals(key)) {
				// An existing entry decides by itself and also updates its own time when the call
				// is let through.
				return entry.isThrottled();
			}
		}
		ThrottleEntry newEntry = new ThrottleEntry(key);
		recentCalls.add(newEntry);
		return newEntry.isThrottled();
	}
}
