package com.sylador.creditcard.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {
	/**
	 * @param value
	 *            任意double类型小数
	 * @param scale 精确的位数
	 * @return 将浮点数四舍五入到小数点有指定位的精度
	 * @throws IllegalArgumentException
	 */
	public static double roundTo(double value, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// 把double转换成String的目的在于消除精度损失
		BigDecimal b = new BigDecimal(Double.toString(value));
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * @param one 金额1
	 * @param two 金额2
	 * @return 返回两个金额的和
	 */
	public static double addDecimal(String one,String two) {
		BigDecimal b1 = new BigDecimal(one),b2 = new BigDecimal(two);
		BigDecimal sum = b1.add(b2);
		return sum.doubleValue();
	}

	/**
	 * @param number 金额
	 * @return 返回字符串金额
	 */
	public static String formatAmount(double number) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(number);
	}

	/**
	 * @param one 金额1
	 * @param two 金额2
	 * @return 返回两个金额的积
	 */
	public static double multiplyDecimal(String one,String two) {
		BigDecimal b1 = new BigDecimal(one),b2 = new BigDecimal(two);
		BigDecimal b = b1.multiply(b2);
		return b.doubleValue();
	}

}
