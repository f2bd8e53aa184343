/*
 * Holds one static homePage method whose body is empty.
 */
package com.taldania.ishare.utils;

/**
 * 类的用途:统计相关工具类
 */
public class StatisticsUtils {

    public static void homePage(){

    }
}
