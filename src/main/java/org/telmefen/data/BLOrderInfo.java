/*
 * Holds one purchase order's game order ID, goods name and ID, count, amount and extra parameters,
 * set and read through plain accessors without checks. Fields are package-private, so classes in
 * org.telmefen.data can also read them directly; count defaults to 0, amount to 0.0 and the
 * strings to null.
 */
package org.telmefen.data;

public class BLOrderInfo {
    String m_cpOrderID; // 游戏订单
    String m_goodsName;
    int m_count; // 数量
    double m_amount;
    String m_extrasParams;
    String m_goodsID; // 商品ID

    public void setCpOrderID(String cpOrderID) {
        this.m_cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.m_goodsName = goodsName;
    }

    public void setCount(int count) {
        this.m_count = count;
    }

    public void setAmount(double amount) {
        this.m_amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.m_goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.m_extrasParams = extrasParams;
    }

    public String getCpOrderID() {
        return m_cpOrderID;
    }

    public String getGoodsName() {
        return m_goodsName;
    }

    public int getCount() {
        return m_count;
    }

    public double getAmount() {
        return m_amount;
    }

    public String getGoodsID() {
        return m_goodsID;
    }

    public String getExtrasParams() {
        return m_extrasParams;
    }
}
