package com.ixvatia.parkme.common.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果，由 PayTask.pay 返回的字符串解析而来：
 * resultStatus={9000};memo={...};result={...}
 * resultStatus 为 9000 表示支付成功，8000 表示结果确认中，其他为失败。
 */
public class Result {
    // A value runs to the "}" that ends the string or precedes the next ";key={", so it may hold
    // ";" and "}" itself.
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    public String resultStatus;
    public String memo;
    public String result;

    public Result(String rawResult) {
        Matcher matcher = ITEM.matcher(rawResult);
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }
}
