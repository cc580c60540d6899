/*
 * Holds fixed lookup tables that map level numbers to image URLs for wealth levels, wealth stages,
 * VIP medals and VIP icon slices, plus lookups over them. The tables are built once, in
 * declaration order, when LevelIconConfig is first touched. They are public mutable
 * LinkedHashMaps, so the lookup functions read whatever entries the maps hold at call time. The
 * medal lookups fall back to defaultIconUrl for an absent level, while getVipIconSliceUrl falls
 * back to an empty string.
 */
package chat.bithouse.kachi.biz.baseui.utils

import unnamed.CommonUtils

/**
 * Object initialization runs in the JVM class initializer, so all four maps are filled before any
 * member can be reached, and every caller shares the same map instances.
 */
object LevelIconConfig {
    
    /**
     * 获取富豪等级图标url
     * key是等级
     * value是图标
     */
    val wealthIcons: LinkedHashMap<Int, String> = LinkedHashMap<Int, String>().apply {
        clear()
        // Levels 1 to 9 are added with plain put in ascending order; a LinkedHashMap iterates in
        // insertion order, so walking the map visits these levels from low to high.
        put(1,"https://cdn.example/file/wealth_grade/wealth1.png")
        put(2,"https://cdn.example/file/wealth_grade/wealth2.png")
        put(3,"https://cdn.example/file/wealth_grade/wealth3.png")
        put(4,"https://cdn.example/file/wealth_grade/wealth4.png")
        put(5,"https://cdn.example/file/wealth_grade/wealth5.png")
        put(6,"https://cdn.example/file/wealth_grade/wealth6.png")
        put(7,"https://cdn.example/file/wealth_grade/wealth7.png")
        put(8,"https://cdn.example/file/wealth_grade/wealth8.png")
        put(9,"https://cdn.example/file/wealth_grade/wealth9.png")
        // From level 10 on, each call passes two levels in this argument order: first key, the map
        // being built, first URL, second key, second URL. The calls run 10/11, 12/13 and so on up
        // to 98/99, which keeps the keys ascending.
        CommonUtils.putIntoLinkedMap(10, this, "https://cdn.example/file/wealth_grade/wealth10.png", 11, "https://cdn.example/file/wealth_grade/wealth11.png")
        CommonUtils.putIntoLinkedMap(12, this, "https://cdn.example/file/wealth_grade/wealth12.png", 13, "https://cdn.example/file/wealth_grade/wealth13.png")
        CommonUtils.putIntoLinkedMap(14, this, "https://cdn.example/file/wealth_grade/wealth14.png", 15, "https://cdn.example/file/wealth_grade/wealth15.png")
        CommonUtils.putIntoLinkedMap(16, this, "https://cdn.example/file/wealth_grade/wealth16.png", 17, "https://cdn.example/file/wealth_grade/wealth17.png")
        CommonUtils.putIntoLinkedMap(18, this, "https://cdn.example/file/wealth_grade/wealth18.png", 19, "https://cdn.example/file/wealth_grade/wealth19.png")
        CommonUtils.putIntoLinkedMap(20, this, "https://cdn.example/file/wealth_grade/wealth20.png", 21, "https://cdn.example/file/wealth_grade/wealth21.png")
        CommonUtils.putIntoLinkedMap(22, this, "https://cdn.example/file/wealth_grade/wealth22.png", 23, "https://cdn.example/file/wealth_grade/wealth23.png")
        CommonUtils.putIntoLinkedMap(24, this, "https://cdn.example/file/wealth_grade/wealth24.png", 25, "https://cdn.example/file/wealth_grade/wealth25.png")
        CommonUtils.putIntoLinkedMap(26, this, "https://cdn.example/file/wealth_grade/wealth26.png", 27, "https://cdn.example/file/wealth_grade/wealth27.png")
        CommonUtils.putIntoLinkedMap(28, this, "https://cdn.example/file/wealth_grade/wealth28.png", 29, "https://cdn.example/file/wealth_grade/wealth29.png")
        CommonUtils.putIntoLinkedMap(30, this, "https://cdn.example/file/wealth_grade/wealth30.png", 31, "https://cdn.example/file/wealth_grade/wealth31.png")
        CommonUtils.putIntoLinkedMap(32, this, "https://cdn.example/file/wealth_grade/wealth32.png", 33, "https://cdn.example/file/wealth_grade/wealth33.png")
        CommonUtils.putIntoLinkedMap(34, this, "https://cdn.example/file/wealth_grade/wealth34.png", 35, "https://cdn.example/file/wealth_grade/wealth35.png")
        CommonUtils.putIntoLinkedMap(36, this, "https://cdn.example/file/wealth_grade/wealth36.png", 37, "https://cdn.example/file/wealth_grade/wealth37.png")
        CommonUtils.putIntoLinkedMap(38, this, "https://cdn.example/file/wealth_grade/wealth38.png", 39, "https://cdn.example/file/wealth_grade/wealth39.png")
        CommonUtils.putIntoLinkedMap(40, this, "https://cdn.example/file/wealth_grade/wealth40.png", 41, "https://cdn.example/file/wealth_grade/wealth41.png")
        CommonUtils.putIntoLinkedMap(42, this, "https://cdn.example/file/wealth_grade/wealth42.png", 43, "https://cdn.example/file/wealth_grade/wealth43.png")
        CommonUtils.putIntoLinkedMap(44, this, "https://cdn.example/file/wealth_grade/wealth44.png", 45, "https://cdn.example/file/wealth_grade/wealth45.png")
        CommonUtils.putIntoLinkedMap(46, this, "https://cdn.example/file/wealth_grade/wealth46.png", 47, "https://cdn.example/file/wealth_grade/wealth47.png")
        CommonUtils.putIntoLinkedMap(48, this, "https://cdn.example/file/wealth_grade/wealth48.png", 49, "https://cdn.example/file/wealth_grade/wealth49.png")
        CommonUtils.putIntoLinkedMap(50, this, "https://cdn.example/file/wealth_grade/wealth50.png", 51, "https://cdn.example/file/wealth_grade/wealth51.png")
        CommonUtils.putIntoLinkedMap(52, this, "https://cdn.example/file/wealth_grade/wealth52.png", 53, "https://cdn.example/file/wealth_grade/wealth53.png")
        CommonUtils.putIntoLinkedMap(54, this, "https://cdn.example/file/wealth_grade/wealth54.png", 55, "https://cdn.example/file/wealth_grade/wealth55.png")
        CommonUtils.putIntoLinkedMap(56, this, "https://cdn.example/file/wealth_grade/wealth56.png", 57, "https://cdn.example/file/wealth_grade/wealth57.png")
        CommonUtils.putIntoLinkedMap(58, this, "https://cdn.example/file/wealth_grade/wealth58.png", 59, "https://cdn.example/file/wealth_grade/wealth59.png")
        CommonUtils.putIntoLinkedMap(60, this, "https://cdn.example/file/wealth_grade/wealth60.png", 61, "https://cdn.example/file/wealth_grade/wealth61.png")
        CommonUtils.putIntoLinkedMap(62, this, "https://cdn.example/file/wealth_grade/wealth62.png", 63, "https://cdn.example/file/wealth_grade/wealth63.png")
        CommonUtils.putIntoLinkedMap(64, this, "https://cdn.example/file/wealth_grade/wealth64.png", 65, "https://cdn.example/file/wealth_grade/wealth65.png")
        CommonUtils.putIntoLinkedMap(66, this, "https://cdn.example/file/wealth_grade/wealth66.png", 67, "https://cdn.example/file/wealth_grade/wealth67.png")
        CommonUtils.putIntoLinkedMap(68, this, "https://cdn.example/file/wealth_grade/wealth68.png", 69, "https://cdn.example/file/wealth_grade/wealth69.png")
        CommonUtils.putIntoLinkedMap(70, this, "https://cdn.example/file/wealth_grade/wealth70.png", 71, "https://cdn.example/file/wealth_grade/wealth71.png")
        CommonUtils.putIntoLinkedMap(72, this, "https://cdn.example/file/wealth_grade/wealth72.png", 73, "https://cdn.example/file/wealth_grade/wealth73.png")
        CommonUtils.putIntoLinkedMap(74, this, "https://cdn.example/file/wealth_grade/wealth74.png", 75, "https://cdn.example/file/wealth_grade/wealth75.png")
        CommonUtils.putIntoLinkedMap(76, this, "https://cdn.example/file/wealth_grade/wealth76.png", 77, "https://cdn.example/file/wealth_grade/wealth77.png")
        CommonUtils.putIntoLinkedMap(78, this, "https://cdn.example/file/wealth_grade/wealth78.png", 79, "https://cdn.example/file/wealth_grade/wealth79.png")
        CommonUtils.putIntoLinkedMap(80, this, "https://cdn.example/file/wealth_grade/wealth80.png", 81, "https://cdn.example/file/wealth_grade/wealth81.png")
        CommonUtils.putIntoLinkedMap(82, this, "https://cdn.example/file/wealth_grade/wealth82.png", 83, "https://cdn.example/file/wealth_grade/wealth83.png")
        CommonUtils.putIntoLinkedMap(84, this, "https://cdn.example/file/wealth_grade/wealth84.png", 85, "https://cdn.example/file/wealth_grade/wealth85.png")
        CommonUtils.putIntoLinkedMap(86, this, "https://cdn.example/file/wealth_grade/wealth86.png", 87, "https://cdn.example/file/wealth_grade/wealth87.png")
        CommonUtils.putIntoLinkedMap(88, this, "https://cdn.example/file/wealth_grade/wealth88.png", 89, "https://cdn.example/file/wealth_grade/wealth89.png")
        CommonUtils.putIntoLinkedMap(90, this, "https://cdn.example/file/wealth_grade/wealth90.png", 91, "https://cdn.example/file/wealth_grade/wealth91.png")
        CommonUtils.putIntoLinkedMap(92, this, "https://cdn.example/file/wealth_grade/wealth92.png", 93, "https://cdn.example/file/wealth_grade/wealth93.png")
        CommonUtils.putIntoLinkedMap(94, this, "https://cdn.example/file/wealth_grade/wealth94.png", 95, "https://cdn.example/file/wealth_grade/wealth95.png")
        CommonUtils.putIntoLinkedMap(96, this, "https://cdn.example/file/wealth_grade/wealth96.png", 97, "https://cdn.example/file/wealth_grade/wealth97.png")
        // 99 is the highest level given to this table; getWealthMedalUrl returns defaultIconUrl
        // for any level that is not a key here.
        CommonUtils.putIntoLinkedMap(98, this, "https://cdn.example/file/wealth_grade/wealth98.png", 99, "https://cdn.example/file/wealth_grade/wealth99.png")
    }

    /**
     * 获取富豪阶段图标url
     * key是等级（0代表1，1代表2，以此类推）
     * value是图标
     */
    val wealthStageIcons: LinkedHashMap<Int, String> = LinkedHashMap<Int, String>().apply {
        clear()
        // Keys are stage indexes 0 to 9, and each points at an image whose path names a ten-level
        // band: key 0 the 01-09 band, key 3 the 30-39 band, key 9 the 90-99 band. No lookup
        // function in this object reads this table.
        put(0,"https://cdn.example/file/wealth_stage/wealth01-09.png")
        put(1,"https://cdn.example/file/wealth_stage/wealth10-19.png")
        put(2,"https://cdn.example/file/wealth_stage/wealth20-29.png")
        put(3,"https://cdn.example/file/wealth_stage/wealth30-39.png")
        put(4,"https://cdn.example/file/wealth_stage/wealth40-49.png")
        put(5,"https://cdn.example/file/wealth_stage/wealth50-59.png")
        put(6,"https://cdn.example/file/wealth_stage/wealth60-69.png")
        put(7,"https://cdn.example/file/wealth_stage/wealth70-79.png")
        put(8,"https://cdn.example/file/wealth_stage/wealth80-89.png")
        put(9,"https://cdn.example/file/wealth_stage/wealth90-99.png")
    }
    
    /**
     * 获取VIP等级图标url
     * key是VIP等级（1, 2, 3, 4, 5, 6）
     * value是图标URL
     */
    val vipIcons = LinkedHashMap<Int, String>().apply {
        clear()
        // VIP levels 1 to 6, read by getSvipMedalUrl; a level outside 1..6, such as 0 or 7, is not
        // a key and gets defaultIconUrl there.
        put(1, "https://cdn.example/img/vip1.png")
        put(2, "https://cdn.example/img/vip2.png")
        put(3, "https://cdn.example/img/vip3.png")
        put(4, "https://cdn.example/img/vip4.png")
        put(5, "https://cdn.example/img/vip5.png")
        put(6, "https://cdn.example/img/vip6.png")
    }

    /**
     * 获取VIP图标切片url
     * key是VIP等级
     * value是图标切片
     */
    val vipIconSlices = LinkedHashMap<Int, String>().apply {
        clear()
        // Builds the six slice URLs from one template, so the keys match those of vipIcons
        // exactly; for example, i = 4 inserts key 4 with a path ending in icon_slices_vip4.webp.
        for (i in 1..6) {
            put(i, "https://cdn.example/static/vip/icon_slices_vip${i}.webp")
        }
    }

    /**
     * 获取VIP图标切片
     */
    fun getVipIconSliceUrl(vipLevel: Int): String {
        // An absent level yields an empty string rather than defaultIconUrl, so
        // getVipIconSliceUrl(0) and getVipIconSliceUrl(7) both return "", and callers have to
        // treat an empty result as no slice.
        return vipIconSlices[vipLevel] ?: ""
    }

    /**
     * Shared fallback for getSvipMedalUrl and getWealthMedalUrl, which are each a single map
     * lookup with an elvis default. For example, getSvipMedalUrl(3) returns vipIcons[3], while
     * getSvipMedalUrl(9) finds no key and returns this URL.
     */
    val defaultIconUrl = "https://cdn.example/img/1743402190609629d6d5bd5315fb1a400ed27a6f5e2a7.webp"

    /** The SVIP medal for the level; the default icon for an unknown level. */
    fun getSvipMedalUrl(vipLevel: Int): String = vipIcons[vipLevel] ?: defaultIconUrl

    /** The wealth medal for the level; the default icon for an unknown level. */
    fun getWealthMedalUrl(wealthLevel: Int): String = wealthIcons[wealthLevel] ?: defaultIconUrl


}
