package com.common.base.view.base;

/**
 * Links a presenter to a view of type T; detachView undoes attachView.
 */
public interface Presenter<T extends BaseView> {
	/**
	 * 功能描述：绑定View
	 * @param view
	 */
	void attachView(T view);

	/**
	 * 功能描述：解绑View
	 *
	 */
	void detachView();
}
