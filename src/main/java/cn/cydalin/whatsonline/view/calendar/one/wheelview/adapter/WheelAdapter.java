/*
 * Contract a wheel uses to count, label and locate its items.
 */
package cn.cydalin.whatsonline.view.calendar.one.wheelview.adapter;

public interface WheelAdapter {


	int getItemsCount();

	String getItem(int index);

	int indexOf(Object o);
}
