package app.storage.throttle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//定长列表：超出容量时丢弃最早的条目
public class BoundedList<T> {

	private final int capacity;
	private final LinkedList<T> items = new LinkedList<>();

	public BoundedList(int capacity) {
		this.capacity = capacity;
	}

	public synchronized void add(T item) {
		items.addLast(item);
		while (items.size() > capacity) {
			items.removeFirst();
		}
	}

	public synchronized List<T> getItems() {
		return new ArrayList<>(items);
	}
}
