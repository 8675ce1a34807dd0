/*
 * Named link: a display name and its linkTo target string.
 */
package com.common.base.model.boss;

public class BossLink {

    public String name;
    public String linkTo;
}
