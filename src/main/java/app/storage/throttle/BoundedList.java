package app.storage.throttle;

import java.util.LinkedList;
import java.util.List;

//有上限的列表：超出上限时丢弃最早加入的条目
public class BoundedList<T> {

	private final int max;
	private final LinkedList<T> items = new LinkedList<>();

	public BoundedList(int max) {
		this.max = max;
	}

	public void add(T item) {
		items.add(item);
		while (items.size() > max) {
			items.removeFirst();
		}
	}

	public List<T> getItems() {
		return items;
	}
}
