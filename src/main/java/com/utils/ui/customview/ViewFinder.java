package com.utils.ui.customview;

import android.util.SparseArray;
import android.view.View;

@SuppressWarnings("ALL")
public class ViewFinder {

	/**
	 * 获取 View 类型的变量
	 * @param container 包含的容器
	 * @param id 资源 ID
	 */
	public static <T extends View> T findView(View container, int id) {
		return (T)container.findViewById(id);
	}

	/**
	 * 获取 View 类型的变量
	 * 增加缓存
	 * @param container 包含的容器
	 * @param id 资源 ID
	 */
	public static <T extends View> T findViewCached(View container, int id) {
		// The container's tag is taken over as the cache; a container whose tag already holds
		// anything else makes this cast fail.
		SparseArray<View> holder = (SparseArray<View>)container.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			container.setTag(holder);
		}

		T childView = (T)holder.get(id);
		if (childView == null) {
			childView = (T)container.findViewById(id);
			// A null lookup result is stored too, but it is looked up again next time because null
			// reads as not cached.
			holder.put(id, childView);
		}

		return childView;
	}
}
