package com.ixvatia.tesla.bean;

import java.util.List;

/**
 * Example:
 * <pre>
 * {
    "reason": "查询成功",
    "result": {
        "lists": [
            {
                "date": "2014-07-14",//时间
                "area": "绍兴/钱清(海游到杭州东收费站)",//发生地点
                "act": "违法停车路面临时停车不靠右行驶",//违法细节
                "code": "2345X",//权证号
                "fen": "0",//分数
                "money": "0",//罚款
                "handled": "未处理"//处理情况
            },
            {
                "date": "2014-07-16",
                "area": "杭州/留下镇丁荷路",
                "act": "逆向行驶",
                "code": "2345X",
                "fen": "3分",
                "money": "200元",
                "handled": "已处理"
            },
            {
                "date": "2014-08-18",
                "area": "温州/瑞安马屿镇陶山二级公路离斗殿方向500米",
                "act": "违法停车",
                "code": "2345X",
                "fen": "0",
                "money": "0",
                "handled": "未处理"
            },
            {
                "date": "2014-08-30",
                "area": "杭州/江干区彭埠镇四堡六平路10米",
                "act": "超速行驶",
                "code": "2345X",
                "fen": "6分",
                "money": "500元",
                "handled": "已处理"
            },
            {
                "date": "2014-08-30",
                "area": "绍兴/萧山杭金衢高速 由杭州方向亭宇110公里变更车道由尖向慢行",
                "act": "逆向行驶",
                "code": "2345X",
                "fen": "1分",
                "money": "200元",
                "handled": "已处理"
            }
        ],
        "province": "浙江",//所属省份
        "city": "杭州",//所属城市
        "hpzl": "02",//牌照分类
        "hphm": "浙X2345X"//车牌号码
    },
    "error_code": 0
 }
 * </pre>
 */
public class IllegalQueryResponse {
    /**
     * These fields mirror the inner result object of the example above. reason and error_code from
     * the outer envelope are not held here.
     */
    public String province;//所属省份
    public String city;//所属城市
    public String hpzl;//牌照分类
    public String hphm;//车牌号码
    /**
     * Each entry is an IllegalDetail. fen and money arrive as strings like 3分, 200元 or 0, so
     * totals need parsing and unit stripping first.
     */
    public List<IllegalDetail> lists;
}
