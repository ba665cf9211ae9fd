// Stand-in for the publisher SDK (FX): the order as the platform plug-in gets it.
package com.hzwx.fx.sdk.core.entity;

public class PlatformPayParams {
    private final int totalFee;
    private final String serverId;
    private final String serverName;
    private final String appRoleId;
    private final String appRoleName;
    private final String appRoleLevel;
    private final String appRoleVipLevel;
    private final String cpTradeNo;
    private final String product;
    private final String productId;
    private final String body;
    private final String tp;
    private final String notifyUrl;

    /** totalFee is the game's money, in fen; tp carries the game's trade number back. */
    public PlatformPayParams(PayParams params) {
        totalFee = params.money;
        serverId = params.serverID;
        serverName = params.serverName;
        appRoleId = params.roleID;
        appRoleName = params.roleName;
        appRoleLevel = params.roleLevel;
        appRoleVipLevel = params.roleVipLevel;
        cpTradeNo = params.cpTradeNo;
        product = params.productName;
        productId = params.productID;
        body = params.productDesc;
        tp = params.cpTradeNo;
        notifyUrl = params.notifyUrl;
    }

    public int getTotalFee() { return totalFee; }

    public String getServerId() { return serverId; }

    public String getServerName() { return serverName; }

    public String getAppRoleId() { return appRoleId; }

    public String getAppRoleName() { return appRoleName; }

    public String getAppRoleLevel() { return appRoleLevel; }

    public String getAppRoleVipLevel() { return appRoleVipLevel; }

    public String getCpTradeNo() { return cpTradeNo; }

    public String getProduct() { return product; }

    public String getProductId() { return productId; }

    public String getBody() { return body; }

    public String getTp() { return tp; }

    public String getNotifyUrl() { return notifyUrl; }
}
