package com.pay.paytypelibrary.base;

/**
 * Stand-in for the Sandpay cashier's order info (written {@code b} in the app; the SDK is not
 * served by a registry here): what a successful cashier hands back to open the payment. The
 * stand-in cashier ({@link c_2}) never succeeds, so none is ever made here.
 */
public class b {
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String tokenId;
    private String miniProgramType;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
