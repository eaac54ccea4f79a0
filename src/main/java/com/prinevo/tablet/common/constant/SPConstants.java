/*
 * Holds the string names of the SharedPreferences files, one general and one for exercise data.
 */
package com.prinevo.tablet.common.constant;

public class SPConstants {
    /**
     * SP文件名
     */
    public static final String PREFERENCE_NAME = "haoKeYouFu_NAME";

    /**
     * 做题SP文件名
     */
    public static final String PREFERENCE_NAME_DO_EXERCISE = "haoKeYouFu";
}
