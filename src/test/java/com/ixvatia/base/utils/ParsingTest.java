package com.ixvatia.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvatia.parkme.common.pay.alipay.Result;

import java.util.Map;

import org.junit.Test;

/** The parsing rules that violation records, QR codes and payment answers rest on. */
public class ParsingTest {
  @Test public void numbersWithUnitsCountTheirLeadingNumber() {
    assertEquals(3, NumberUtil.parseInt("3分", 0));
    assertEquals(200.5, NumberUtil.parseDouble("200.5元", 0), 0);
    assertEquals(-1, NumberUtil.parseInt(null, -1));
    assertEquals(-1, NumberUtil.parseInt("分3", -1));
    assertEquals(7, NumberUtil.parseInt("99999999999", 7));
    assertEquals(1.5, NumberUtil.parseDouble("", 1.5), 0);
  }

  @Test public void queryParametersOfAParkCode() {
    Map<String, String> query = UriUtil.parseQuery("parkId=2&merchantId=21&flag&=x");
    assertEquals("2", query.get("parkId"));
    assertEquals("21", query.get("merchantId"));
    assertEquals("", query.get("flag"));
    assertEquals(3, query.size());
    assertTrue(UriUtil.parseQuery(null).isEmpty());
  }

  @Test public void alipayAnswerSplitsIntoStatusMemoAndResult() {
    Result result = new Result("resultStatus={6001};memo={用户取消;再试};result={a={b};c}");
    assertEquals("6001", result.resultStatus);
    assertEquals("用户取消;再试", result.memo);
    assertEquals("a={b};c", result.result);
  }
}
