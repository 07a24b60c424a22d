/*
 * Shows a list in a wheel as text, labeling each item with its toString and finding items by
 * position or by equals.
 */
package cn.cydalin.whatsonline.view.calendar.one.wheelview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {

	private List<T> items;

	public ArrayWheelAdapter(List<T> items) {
		this(items, -1);
	}

	public ArrayWheelAdapter(List<T> items, int length) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items != null ? items.size() : 0;
	}


	@Override
	public String getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index).toString();
		}
		return null;
	}

	@Override
	public int indexOf(Object o) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).equals(o)) {
				return i;
			}
		}
		// An unmatched value gives 0, the same result as a match on the first item.
		return 0;
	}
}
