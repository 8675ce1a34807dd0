/*
 * PopupWindow that dims the host Activity's window while it is shown. Each show variant calls
 * super and then animates the window alpha from 1.0 down to dimAlpha over 360 ms; dismiss animates
 * it back to 1.0 over 320 ms. The constructor context must be an Activity, because setWindowAlpha
 * casts it to reach the window. setOutsideTouchable and setBackgroundDrawable share
 * backgroundDrawable, so a background is installed only while outside touches are enabled.
 * setContentView gives the content a BACK-key handler that dismisses the popup.
 */
package com.common.base.view.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.common.base.R;

/**
 * <p>
 * 封装的PopupWindow，提供一些常用的功能，如：
 * <ul>
 * <li>弹窗弹出时，Activity变暗</li>
 * <li>点击BACK时，退出弹窗</li>
 * </ul>
 * 
 */

public class BasePopupWindow extends PopupWindow {

	private Context context;
	/** PopupWindow弹出后，背景的透明度 */
	private float dimAlpha = 0.66f;
	/**
	 * Background requested by callers. It is handed to the platform only while outside touch is
	 * on, and a transparent ColorDrawable is used if it is still null at that point.
	 */
	private Drawable backgroundDrawable;

	public BasePopupWindow(Context context) {
		this.context = context;
		initPopup();
	}

	private void bindKeyListener(View view) {
		if (view != null) {
			// The view must be focusable in touch mode to receive key events, BACK included, while
			// the popup has focus.
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK :// 监听按键
							dismiss();// 隐藏

							// Returning true consumes BACK so it does not also reach the Activity;
							// other keys return false and pass on.
							return true;
					}

					return false;
				}
			});
		}
	}

	/**
	 * 弹窗消失后，背景的亮度恢复到正常水平
	 */
	private ValueAnimator createRestoreAnimator() {
		ValueAnimator animator = ValueAnimator.ofFloat(dimAlpha, 1.0f);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// 获得当前动画的透明度值
				float curValue = (Float) valueAnimator.getAnimatedValue();
				setWindowAlpha(curValue);
			}
		});
		animator.setDuration(320);
		return animator;
	}

	/**
	 * Defaults applied once from the constructor: wrap-content size, focusable, dismiss on outside
	 * touch, and resize for the soft keyboard.
	 */
	private void initPopup() {
		setAnimationStyle(R.style.common_PopupWindowAnimation);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * The context must be an Activity, or this cast fails during the first animation frame.
	 */
	private void setWindowAlpha(float alpha) {
		Window window = ((Activity) getContext()).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = alpha;
		window.setAttributes(lp);
	}

	/**
	 * 弹窗弹出后，背景的亮度变暗
	 */
	private ValueAnimator createDimAnimator() {
		ValueAnimator animator = ValueAnimator.ofFloat(1.0f, dimAlpha);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// 获得当前动画的透明度值
				float curValue = (Float) valueAnimator.getAnimatedValue();
				setWindowAlpha(curValue);
			}
		});
		animator.setDuration(360);
		return animator;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		createRestoreAnimator().start();// 启动恢复动画
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		this.backgroundDrawable = background;
		// Re-applies the current outside-touch flag, so the new drawable reaches the platform only
		// if outside touch is on.
		setOutsideTouchable(isOutsideTouchable()); // 更新outside touchable
	}

	@Override
	public void setContentView(View contentView) {
		if (contentView != null) {
			// Zero specs are MeasureSpec UNSPECIFIED, so the content is measured at its natural
			// size and getMeasuredWidth/Height can be used for placement before showing. A null
			// view is ignored entirely.
			contentView.measure(0, 0);

			super.setContentView(contentView);
			bindKeyListener(contentView);
		}
	}

	@Override
	public void setOutsideTouchable(boolean touchable) {
		super.setOutsideTouchable(touchable);
		if (touchable) {
			if (backgroundDrawable == null) {
				backgroundDrawable = new ColorDrawable(0x0);
			}
			super.setBackgroundDrawable(backgroundDrawable);
		} else {
			super.setBackgroundDrawable(null);
		}
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		createDimAnimator().start();// 启动变暗动画
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		createDimAnimator().start();// 启动变暗动画
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		createDimAnimator().start();// 启动变暗动画
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		createDimAnimator().start();// 启动变暗动画
	}

}
