package com.common.base.url;

/**
 * 有赞的有关链接
 */
public interface YouzanUrls {
    //有赞首页的短链接
    String homepageShortUrl="https://j.youzan.com/HNlwuh";

    //有赞橱窗的链接地址
    String showcaseHomeUrl="https://h5.youzan.com/v2/showcase/homepage?alias=bYa4cQfD6P";

    //有赞订单的链接地址,参数为kdt_id
    String ordersUrlFormat="https://h5.youzan.com/v2/orders/all?kdt_id=%s";

}
