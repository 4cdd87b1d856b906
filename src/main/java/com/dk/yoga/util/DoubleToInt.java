/*
 * Formats a BigDecimal through its double value, dropping ".0" for whole numbers: 12.00 gives "12"
 * and 12.50 gives "12.5".
 */
package com.dk.yoga.util;

import java.math.BigDecimal;

/**
 * 浮点数转换
 */
public class DoubleToInt {

    //浮点数如果小数部分全为0转为整数字符串， 如果不全为零则不改变数值
    public static String  getDoubleString(BigDecimal bigDecimal) {
        double doubleValue = bigDecimal.doubleValue();

        if ( Math.round(doubleValue)-doubleValue==0) {
            return String.valueOf((long)doubleValue);
        }
        return String.valueOf(doubleValue);
    }
}
