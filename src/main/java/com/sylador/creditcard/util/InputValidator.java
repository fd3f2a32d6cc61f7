/*
 * Static checks for the app's input forms, each reading the EditText fields of one specific
 * activity or fragment. Every method tests the fields in a fixed order and returns the message for
 * the first failure, so later fields are not looked at. The return value on success differs by
 * method: validateDynamicCodeForQuery, validateNewCustomerCode, validateOldAffirmCode and
 * validateSmsCode return "", while the rest return null. Callers therefore have to test for the
 * matching value. Methods that compare an SMS code against an expected code report an error
 * whenever the expected code is null.
 */
package com.sylador.creditcard.util;

import android.text.TextUtils;

import com.sylador.creditcard.activity.cardactivation.CardValidateActivity;
import com.sylador.creditcard.activity.cardactivation.ToCardActivity;
import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryDMActivity;
import com.sylador.creditcard.activity.diy.NewCustomerAffirmActivity;
import com.sylador.creditcard.activity.diy.OldAffirmActivity;
import com.sylador.creditcard.activity.instalment.SendMsgForMDActivity;
import com.sylador.creditcard.billing.BillStagingOrderFragment;
import com.sylador.creditcard.billing.DynamicPasswordFragment;
import com.sylador.creditcard.billing.IdCardFragment;
import com.sylador.creditcard.billing.LoginFragment;
import com.sylador.creditcard.billing.PasswordSettingFragment;
import com.sylador.creditcard.billing.CardRegistrationFragment;
import com.sylador.creditcard.billing.SmsCodeFragment;

public class InputValidator {
	/**
	 * An empty-field message is built as field name, then this suffix, then retryHint; for
	 * example, "交易密码" becomes "交易密码不能为空，请重新输入！".
	 */
	static String emptyMessageSuffix = "不能为空，";
	static String retryHint = "请重新输入！";
	
	/**
	 * Returns null on success. The password is checked first (non-empty, at least 6 characters),
	 * then the confirmation the same way, then equality; inputs "123456" and "123457" pass the
	 * first two checks and fail with the mismatch message.
	 */
	public static String validateTradePassword(CardValidateActivity activity) {
		String text = null;
		String passwordVal = activity.passwordInput.getText().toString();
		if(TextUtils.isEmpty(passwordVal)) {
			text = "交易密码"+emptyMessageSuffix+retryHint;
		} else if(passwordVal.length()<6) {
			text = "交易密码输入长度不能小于6位，"+retryHint;
		} else {
			String passwordConfirmVal = activity.confirmInput.getText().toString();
			if(TextUtils.isEmpty(passwordConfirmVal)) {
				text = "确认交易密码"+emptyMessageSuffix+retryHint;
			} else if(passwordConfirmVal.length()<6) {
				text = "确认交易密码输入长度不能小于6位，"+retryHint;
			} else {
				if(!activity.passwordInput.getText().toString().equals(activity.confirmInput.getText().toString())) {
					text = "两次输入的密码不一致，"+retryHint;
				}
			}
		}
		return text;
	}
	

	/**
	 * The card number and ID are trimmed, so surrounding spaces neither count toward the
	 * 16-character minimum nor let a blank ID pass. Only minimum lengths are checked, so a longer
	 * card number is accepted.
	 */
	public static String validateCardNumber(ToCardActivity activity) {
		String text = null;
		String cardNumber = activity.cardNoInput.getText().toString().trim();
		if(TextUtils.isEmpty(cardNumber)) {
			text = "信用卡卡号"+emptyMessageSuffix+retryHint;
		} else if(cardNumber.length()<16) {
			text = "信用卡卡号输入的长度不能小于16位，"+retryHint;
		} else {
			String idCardNo = activity.idNoInput.getText().toString().trim();
			if(TextUtils.isEmpty(idCardNo)) {
				text = "证件号码"+emptyMessageSuffix+retryHint;
			}
		}
		return text;
	}
	

	/**
	 * Returns "" on success. For example, input "12345" fails the length check, while "123456"
	 * checked against a null or different code gives the wrong-code message.
	 */
	public static String validateDynamicCodeForQuery(CardSendingQueryDMActivity activity, String code) {
		String text = "";
		String inputCodeVal = activity.passwordInput.getText().toString();
		if(TextUtils.isEmpty(inputCodeVal)) {
			text = "动态密码"+emptyMessageSuffix+retryHint;
		} else if(inputCodeVal.length()<6) {
			text = "动态密码输入长度不能小于6位，"+retryHint;
		} else {
			if(null == code || !code.equals(inputCodeVal)) {
				text = "动态密码错误，请尝试重新获取！";
			}
		}
		return text;
	}
	
	
	/**
	 * Uses the same rules as validateDynamicCodeForQuery, read from smsCodeEdit, and returns "" on
	 * success.
	 */
	public static String validateNewCustomerCode(NewCustomerAffirmActivity activity, String code) {
		String text = "";
		String inputCodeVal = activity.smsCodeEdit.getText().toString();
		if(TextUtils.isEmpty(inputCodeVal)) {
			text = "动态密码"+emptyMessageSuffix+retryHint;
		} else if(inputCodeVal.length()<6) {
			text = "动态密码输入长度不能小于6位，"+retryHint;
		} else {
			if(null == code || !code.equals(inputCodeVal)) {
				text = "动态密码错误，请尝试重新获取！";
			}
		}
		return text;
	}
	

	/**
	 * Uses the same rules as validateDynamicCodeForQuery, read from smsCodeInput, and returns ""
	 * on success.
	 */
	public static String validateOldAffirmCode(OldAffirmActivity activity, String code) {
		String text = "";
		String inputCodeVal = activity.smsCodeInput.getText().toString();
		if(TextUtils.isEmpty(inputCodeVal)) {
			text = "动态密码"+emptyMessageSuffix+retryHint;
		} else if(inputCodeVal.length()<6) {
			text = "动态密码输入长度不能小于6位，"+retryHint;
		} else {
			if(null == code || !code.equals(inputCodeVal)) {
				text = "动态密码错误，请尝试重新获取！";
			}
		}
		return text;
	}
	

	/**
	 * Uses the same rules as validateDynamicCodeForQuery, read from smsCodeInput, and returns ""
	 * on success.
	 */
	public static String validateSmsCode(SendMsgForMDActivity activity, String code) {
		String text = "";
		String inputCodeVal = activity.smsCodeInput.getText().toString();
		if(TextUtils.isEmpty(inputCodeVal)) {
			text = "动态密码"+emptyMessageSuffix+retryHint;
		} else if(inputCodeVal.length()<6) {
			text = "动态密码输入长度不能小于6位，"+retryHint;
		} else {
			if(null == code || !code.equals(inputCodeVal)) {
				text = "动态密码错误，请尝试重新获取！";
			}
		}
		return text;
	}

	/**
	 * 验证登录页面的卡号与密码
	 */
	public static String validateCardAndPassword(LoginFragment loginFragment) {
		String text = null;
		// This value is not trimmed, unlike in validateCardNumber, so spaces count toward the
		// 16-character minimum.
		String cardNo = loginFragment.cardNumberInput.getText().toString();
		if(TextUtils.isEmpty(cardNo)) {
			text = "信用卡卡号"+emptyMessageSuffix+retryHint;
		} else if(cardNo.length()<16) {
			text = "信用卡卡号输入的长度不能小于16位，"+retryHint;
		} else {
			// 校验密码
			String password = loginFragment.passwordInput.getText().toString();
			if(TextUtils.isEmpty(password)) {
				text = "密码"+emptyMessageSuffix+retryHint;
			} else if(password.length()<6) {
				text = "密码输入长度不能小于6位，"+retryHint;
			}
		}
		return text;
	}
	

	/**
	 * Returns null on success. The confirmation is only compared for equality; it needs no
	 * emptiness check because it must equal a password already known to be at least 6 characters.
	 * The SMS code is checked only after the two passwords match.
	 */
	public static String validateLoginPassword(PasswordSettingFragment passwordSettingFragment, String code) {
		String text = null;
		String passwordVal = passwordSettingFragment.passwordInput.getText().toString();
		if(TextUtils.isEmpty(passwordVal)) {
			text = "密码"+emptyMessageSuffix+retryHint;
		} else if(passwordVal.length()<6) {
			text = "密码输入的长度不能小于6位，"+retryHint;
		} else {
			String passwordConfirmVal = passwordSettingFragment.passwordConfirmInput.getText().toString();
			if(!passwordVal.equals(passwordConfirmVal)) {
				text = "登录密码两次输入不一致！";
			} else {
				String smsCode = passwordSettingFragment.smsCodeInput.getText().toString();
				if(TextUtils.isEmpty(smsCode)) {
					text = "动态密码"+emptyMessageSuffix+retryHint;
				} else if(smsCode.length()<6) {
					text = "动态密码输入长度不能小于6位，"+retryHint;
				} else {
					if(null == code || !code.equals(smsCode)) {
						text = "动态密码错误，请尝试重新获取！";
					}
				}
			}
		}
		return text;
	}
	

	/**
	 * Returns null on success, using the same empty, length and match rules as the other SMS code
	 * checks.
	 */
	public static String validateDynamicCodeForm(SmsCodeFragment smsCodeFragment, String code) {
		String text = null;
		String smsCode = smsCodeFragment.codeInput.getText().toString();
		if(TextUtils.isEmpty(smsCode)) {
			text = "动态密码"+emptyMessageSuffix+retryHint;
		} else if(smsCode.length()<6) {
			text = "动态密码输入长度不能小于6位，"+retryHint;
		} else {
			if(null == code || !code.equals(smsCode)) {
				text = "动态密码错误，请尝试重新获取！";
			}
		}
		return text;
	}
	

	/**
	 * The name only has to be non-empty, and the ID must be at least 18 characters, so longer
	 * input also passes.
	 */
	public static String validateIdentity(IdCardFragment idCardFragment) {
		String text = null;
		String name = idCardFragment.nameInput.getText().toString();
		if(TextUtils.isEmpty(name)) {
			text = "姓名"+emptyMessageSuffix+retryHint;
		} else {
			String idCard = idCardFragment.idInput.getText().toString();
			if(TextUtils.isEmpty(idCard)) {
				text = "身份证号"+emptyMessageSuffix+retryHint;
			} else if(idCard.length()<18) {
				text = "身份证号输入的长度不能小于18位，"+retryHint;
			}
		}
		return text;
	}
	

	/**
	 * Fields are checked in the order name, card number (at least 16), valid date (at least 4
	 * characters, format not checked) and ID (non-empty only).
	 */
	public static String validateCardInfo(CardRegistrationFragment cardRegistrationFragment) {
		String text = null;
		String name = cardRegistrationFragment.nameInput.getText().toString();
		if(TextUtils.isEmpty(name)) {
			text = "姓名"+emptyMessageSuffix+retryHint;
		} else {
			String cardNo = cardRegistrationFragment.cardNumberInput.getText().toString();
			if(TextUtils.isEmpty(cardNo)) {
				text = "信用卡卡号"+emptyMessageSuffix+retryHint;
			} else if(cardNo.length()<16) {
				text = "信用卡卡号输入的长度不能小于16位，"+retryHint;
			} else { // 有效期
				String validDate = cardRegistrationFragment.validDateInput.getText().toString();
				if(TextUtils.isEmpty(validDate)) {
					text = "有效期"+emptyMessageSuffix+retryHint;
				} else if(validDate.length()<4) {
					text = "有效期输入的长度不能小于4位，"+retryHint;
				} else { // 身份证号
					String idCard = cardRegistrationFragment.idCardInput.getText().toString();
					if(TextUtils.isEmpty(idCard)) {
						text = "身份证号"+emptyMessageSuffix+retryHint;
					}
				}
			}
		}
		return text;
	}
	

	public static String validateCardAndCode(DynamicPasswordFragment dynamicPasswordFragment, int makNew, String oldCode) {
		String text = null; // 返回的报错内容
		String cardStr = dynamicPasswordFragment.cardNumberEdit.getText().toString(); // 卡号数据
		
		if(TextUtils.isEmpty(cardStr)) {
			text = "信用卡卡号"+emptyMessageSuffix+retryHint;
		} else if(cardStr.length()<16) {
			text = "信用卡卡号输入的长度不能小于16位，"+retryHint;
		} else {
			// Only makNew equal to 2 adds the SMS code check; any other value validates the card
			// number alone.
			if(makNew == 2) { // 需要校验动态密码
				String passwordStr = dynamicPasswordFragment.smsCodeEdit.getText().toString(); // 密码数据
				if(TextUtils.isEmpty(passwordStr)) {
					text = "动态密码"+emptyMessageSuffix+retryHint;
				} else if(passwordStr.length()<6) {
					text = "动态密码输入长度不能小于6位，"+retryHint;
				} else {
					if(null == oldCode || !oldCode.equals(passwordStr)) {
						text = "动态密码错误，请尝试重新获取！";
					}
				}
			}
		}
		return text;
	}
	

	/**
	 * 验证申请分期金额
	 * @param billStagingOrderFragment
	 */
	public static String validateInstallmentAmount(BillStagingOrderFragment billStagingOrderFragment) {
		String text = null;
		// Only emptiness is checked; the text is not parsed, so non-numeric or zero amounts pass.
		String amountStr = billStagingOrderFragment.inputEdit.getText().toString();
		if(TextUtils.isEmpty(amountStr)) {
			text = "申请分期金额" + emptyMessageSuffix + retryHint;
		}
		return text;
	}

}
