/*
 * Region node whose subDivisions hold further City2 entries, forming a tree.
 */
package com.common.base.model;

import java.util.List;

public class City2 {

    public String name;
    public int code;
    public String level;
    public int parentCode;
    public List<City2> subDivisions;
}
