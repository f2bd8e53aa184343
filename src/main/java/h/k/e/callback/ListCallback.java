/*
 * Extends Callback with a method that delivers a list of strings.
 */
package h.k.e.callback;

import java.util.ArrayList;

public interface ListCallback extends Callback {

    /**
     * 返回数据列表接口
     */
    void onList(ArrayList<String> jsonList);
}
