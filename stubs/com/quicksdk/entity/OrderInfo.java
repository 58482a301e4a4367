// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk.entity;

public class OrderInfo {
    public String cpOrderID;
    public String goodsName;
    public int count;
    public double amount;
    public String goodsID;
    public String extrasParams;

    public void setCpOrderID(String value) {
        cpOrderID = value;
    }

    public void setGoodsName(String value) {
        goodsName = value;
    }

    public void setCount(int value) {
        count = value;
    }

    public void setAmount(double value) {
        amount = value;
    }

    public void setGoodsID(String value) {
        goodsID = value;
    }

    public void setExtrasParams(String value) {
        extrasParams = value;
    }
}
