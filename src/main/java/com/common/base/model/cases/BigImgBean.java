/*
 * A list of image URLs and an index position into it.
 */
package com.common.base.model.cases;

import java.util.List;

public class BigImgBean {

    public int position;
    public List<String> absolutelyImgList;
}
