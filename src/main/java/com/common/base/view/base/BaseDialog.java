/*
 * Base for dialogs whose layout comes from the subclass. onCreate inflates getLayoutId() into
 * contentView and sets it as the dialog content. When the constructor context is an Activity, it
 * also centres the window and sizes it from getWindowScale() against that Activity's display; any
 * other context keeps the theme's window size.
 */
package com.common.base.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.base.R;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 自定义对话框的控件
 * 
 */
public abstract class BaseDialog extends Dialog {

	private Context context;
	/** 对话框的内容 */
	protected View contentView;
	private String label;

	public BaseDialog(Context context) {
		// Defaults to the library dialog theme; the two-argument constructor lets subclasses pick
		// another.
		this(context, R.style.common_dialog_theme);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public abstract int getLayoutId();

	/**
	 * 获取该Dialog占用窗口的比例，默认宽和高都占窗口宽高的100%
	 */
	public float[] getWindowScale() {
		return new float[] { 1.0f, 1.0f };
	}

	public String getLabel() {
		return label;
	}

	protected void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(getLayoutId(), null);
		setContentView(contentView);

		if (!(context instanceof Activity)) {
			return;
		}
		Activity act = (Activity) context;

		float[] scale = getWindowScale();// 比例
		Window window = getWindow();
		WindowManager windowManager = act.getWindowManager();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// A null scale skips the sizing, but the window has already been centred.
		if (null != scale) {
			Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
			lp.width = (int) (d.getWidth() * scale[0]);
			int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
			// The status bar height is taken off so the window fits below it; e.g. a 1080x1920
			// display, scale {1, 0.5} and a 72 px status bar give 1080 x 888.
			lp.height = (int) (d.getHeight() * scale[1]) - statusBarHeight;// 高度设置为屏幕的比例减去状态栏高度
			window.setAttributes(lp);
		}
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
	}
}
