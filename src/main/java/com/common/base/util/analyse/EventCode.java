/*
 * Six-digit event codes, held as strings, for the eventCode field of analytics events.
 * AnalyseReporter itself uses 101002 as the default page-view code and 102015 for case timing; the
 * other codes are chosen by callers.
 */
package com.common.base.util.analyse;

/**
 * Interface fields are implicitly public static final, so each code is a compile-time constant
 * copied into the calling class, and changing a value needs those callers recompiled.
 */
public interface EventCode {
    /**
     * Each constant's name ends with its own value, so the name tells the exact string sent; keep
     * that pattern when adding one.
     */
    String eventCode101001 = "101001";
    // 页面浏览
    String eventCode101002 = "101002";
    String eventCode102001 = "102001";
    String eventCode102002 = "102002";
    String eventCode103005 = "103005";
    String eventCode104005 = "104005";
    String eventCode104007 = "104007";
    String eventCode102003 = "102003";
    String eventCode102004 = "102004";
    String eventCode102005 = "102005";
    String eventCode102006 = "102006";
    String eventCode102007 = "102007";
    String eventCode106003 = "106003";
    String eventCode108001 = "108001";
    String eventCode108002 = "108002";
    String eventCode108003 = "108003";
    String eventCode108004 = "108004";
    String eventCode108005 = "108005";
    String eventCode109001 = "109001";
    String eventCode109002 = "109002";
    String eventCode110001 = "110001";
    String eventCode111001 = "111001";
    String eventCode111002 = "111002";
    String eventCode112001 = "112001";
    String eventCode112002 = "112002";
    String eventCode112003 = "112003";
    String eventCode112004 = "112004";
    String eventCode112005 = "112005";
    String eventCode113003 = "113003";
    String eventCode115003 = "115003";
    String eventCode115004 = "115004";
    String eventCode115005 = "115005";
    String eventCode116001 = "116001";
    String eventCode116002 = "116002";
    String eventCode117001 = "117001";
    String eventCode117002 = "117002";
    String eventCode117005 = "117005";
    String eventCode118001 = "118001";
    String eventCode118002 = "118002";
    String eventCode118003 = "118003";
    String eventCode119001 = "119001";
    String eventCode119002 = "119002";
    String eventCode120001 = "120001";
    String eventCode121001 = "121001";
    String eventCode122001 = "122001";

    String eventCode124001 = "124001";
    String eventCode128001 = "128001";
    String eventCode129001 = "129001";
    String eventCode130001 = "130001";
    String eventCode131001 = "131001";
    String eventCode132001 = "132001";

    /**
     * Entries are not in numeric order and some numbers are absent, so look through the whole list
     * before adding a code to avoid a duplicate value.
     */
    String eventCode102008 = "102008";
    String eventCode102009 = "102009";
    String eventCode102010 = "102010";
    String eventCode102011 = "102011";
    String eventCode102012 = "102012";
    String eventCode102013 = "102013";
    String eventCode102014 = "102014";
    // 病例资源耗时
    String eventCode102015 = "102015";
    String eventCode102016 = "102016";
    String eventCode102018 = "102018";
    String eventCode102019 = "102019";
}
