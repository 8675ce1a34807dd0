/*
 * Turns lists of banner models into image URL lists and configures a BannerView with those URLs, a
 * click listener and a page-select listener. Image banners go through extractUrls and setupBanner,
 * which also starts auto-play with a caller-chosen delay. Common banners go through
 * selectScreenImages and setupBannerInterval, which fixes the delay at 5000 and does not start
 * auto-play. The create*Listener factories return listeners that report a visit for the banner at
 * the selected page index, so the image list must keep the same order and size as the banner list.
 */
package com.common.base.util.banner;

import android.text.TextUtils;

import com.common.base.url.AppConfig;
import com.common.base.model.CommonBanner;
import com.common.base.model.ImageBanner;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.callback.Consumer;
import com.common.base.view.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * BannerUtils Banner 封装类
 */
public class BannerUtils {

	/**
	 * 获取图片地址列表，与 banners 位置一一对应
	 */
	private static List<String> extractUrls(final List<ImageBanner> banners) {
		// Keeps one entry per banner, null for null entries or empty urls, so index i here is
		// index i in banners.
		final List<String> bannersUrls = new ArrayList<>();
		for (final ImageBanner next : banners) {
			if (next != null && !TextUtils.isEmpty(next.url)) {
				bannersUrls.add(next.url);
			} else {
				bannersUrls.add(null);
			}
		}
		return bannersUrls;
	}

	/**
	 * Picks one image field per banner in list order, so the result is the same size as banners. A
	 * null key, SMALL_SCREEN or any unknown key reads getSmallScreen, and only SMALL_SCREEN_V1
	 * reads getSmallScreenV1. The value is added as returned, including null.
	 */
	private static List<String> selectScreenImages(List<CommonBanner> banners, @BannerScreenKeys String screenKey) {
		List<String> imageUrls = new ArrayList<>();

		for (CommonBanner banner : banners) {
			String image;
			if (screenKey == null) {
				image = banner.getSmallScreen();
			} else {
				switch (screenKey) {
					case BannerScreenKeys.SMALL_SCREEN_KEY:
						image = banner.getSmallScreen();
						break;
					case BannerScreenKeys.SMALL_SCREEN_V1_KEY:
						image = banner.getSmallScreenV1();
						break;
					default:
						image = banner.getSmallScreen();
						break;
				}
			}
			imageUrls.add(image);
		}

		return imageUrls;
	}

	public static BannerView.PageSelectListener createImageListener(final List<ImageBanner> banners, final String pageId, final String channel) {
		return new BannerView.PageSelectListener() {
			@Override
			public void onPageSelected(int position) {
				// Reporting is skipped when the list is null or empty. Otherwise position is used
				// directly as an index into banners, so the BannerView pages must line up with
				// this list.
				if (banners != null && banners.size() > 0) {
					final ImageBanner bannerBean = banners.get(position);
					// A null entry produces no report; extractUrls gives it a null url at the same
					// index, so its page still exists.
					if (bannerBean != null) {
						AnalyseReporter.getInstance().reportContributedBannerVisit(
								"109001", bannerBean.dotType,
								bannerBean.id, bannerBean.position, pageId, channel);
					}
				}
			}
		};
	}

	public static BannerView.PageSelectListener createCommonListener(final List<CommonBanner> banners, final String pageId, final String channel) {
		return new BannerView.PageSelectListener() {
			@Override
			public void onPageSelected(int position) {
				if (banners != null && banners.size() > 0) {
					AnalyseReporter.getInstance().reportBannerVisit(
							"109001",
							banners.get(position).getId(),
							pageId,
							channel);
				}
			}
		};
	}


	public static BannerView.PageSelectListener createCallbackListener(List<CommonBanner> banners, final String pageId, final String channel, final Consumer<Integer> consumer) {
		return new BannerView.PageSelectListener() {
			@Override
			public void onPageSelected(int position) {
				if (banners != null && banners.size() > 0) {
					AnalyseReporter.getInstance().reportBannerVisit(
							"109001",
							banners.get(position).getId(),
							pageId,
							channel);
				}
				// The consumer gets the position even when nothing was reported, for example when
				// banners is null or empty.
				consumer.accept(position);
			}
		};
	}

	public static void setupBanner(BannerView banner, int delayTime, List<String> bannerImgs, BannerView.ItemClickListener clickListener, BannerView.PageSelectListener pageSelectListener) {
		// A null view or a null list leaves the BannerView untouched.
		if (null == banner || null == bannerImgs) {
			return;
		}
		banner.setImages(bannerImgs)
				.setDelayTime(delayTime)
				.setOnBannerClickListener(clickListener)
				.setOnPageSelectListener(pageSelectListener)
				.startAutoPlay();
	}

	public static void setupBannerInterval(BannerView banner, List<String> bannerImgs, BannerView.ItemClickListener clickListener, BannerView.PageSelectListener pageSelectListener) {
		if (null == banner || null == bannerImgs) {
			return;
		}
		// This is the same chain as setupBanner, but the delay is fixed at 5000 and startAutoPlay
		// is not called here.
		banner.setImages(bannerImgs)
				.setDelayTime(5000)
				.setOnBannerClickListener(clickListener)
				.setOnPageSelectListener(pageSelectListener);
	}

	public static void showCommonBanners(BannerView bannerView, List<CommonBanner> banners, @BannerScreenKeys String screenKey, BannerView.ItemClickListener itemClickListener) {
		// Delegates with a null page-select listener.
		showCommonBannersWithListener(bannerView, banners, screenKey, itemClickListener, null);
	}

	public static void showCommonBannersWithListener(BannerView bannerView, List<CommonBanner> banners, @BannerScreenKeys String screenKey, BannerView.ItemClickListener itemClickListener, BannerView.PageSelectListener pageSelectListener) {
		if (bannerView == null || banners == null) {
			return;
		}

		// An empty list gets one default banner added in place, with a fixed image path and a
		// formatted server url. The caller's list therefore grows from size 0 to 1, and the view
		// shows one image.
		if (banners.size() == 0) {
			CommonBanner commonBanner = new CommonBanner();
			commonBanner.setSmallScreen("academic/promotion.jpg");
			commonBanner.setUrl(String.format(AppConfig.ServerUrl.url, 113));
			banners.add(commonBanner);
		}

		// The listener and click indexes stay valid because selectScreenImages keeps one URL per
		// banner.
		BannerUtils.setupBannerInterval(bannerView, selectScreenImages(banners, screenKey), itemClickListener, pageSelectListener);
	}

	public static void showImageBanners(BannerView bannerView, int intervalTime, List<ImageBanner> banners, BannerView.ItemClickListener itemClickListener, BannerView.PageSelectListener pageSelectListener) {
		if (bannerView == null || banners == null) {
			return;
		}
		// extractUrls keeps one slot per banner, null included, so click and page indexes match
		// banners.
		BannerUtils.setupBanner(bannerView, intervalTime, extractUrls(banners), itemClickListener, pageSelectListener);
	}
}
