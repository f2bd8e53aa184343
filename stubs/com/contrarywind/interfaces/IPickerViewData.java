package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView (not on any registry): IPickerViewData, an item that gives the
 * text the picker shows.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
