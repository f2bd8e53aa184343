package h.c.b;

/**
 * Stand-in for Android-PickerView (not on any registry): the shortened name of
 * com.contrarywind.interfaces.IPickerViewData, an item that gives the text the picker shows.
 */
public interface a_2 {

    String getPickerViewText();
}
