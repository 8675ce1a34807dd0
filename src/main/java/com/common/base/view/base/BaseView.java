/*
 * Contract a presenter drives: show or hide a loading indicator, report a failure as a STATUS_
 * code plus message, and expose a Context.
 */
package com.common.base.view.base;

import android.content.Context;

public interface BaseView {
	/** 加载中 */
	int STATUS_LOADING = 2111;
	int STATUS_EMPTY = 2112;
	/** 加载错误 */
	int STATUS_ERROR = 2113;
	/** 无网络连接 */
	int STATUS_NETWORK_ERROR = 2114;
	/** 超时 */
	int STATUS_TIMEOUT = 2115;
	/** 成功 */
	int STATUS_SUCCESS = 2116;

	void showLoading();

	void hideLoading();

	public void showError(int type, String msg);

	Context getContext();

}
