package com.dk.yoga.bo;

import lombok.Builder;
import lombok.Getter;

/**
 * Feature switches, built from the server's switch list.
 */
@Builder
@Getter
public class ViewConfigBO {
    /**
     * Every switch defaults to false when the builder does not set it.
     */
    private boolean showCommunity;
    private boolean showAliLogin;
    private boolean showWxLogin;
    private boolean showPhone;
    private boolean showBuyVipCard;
    private boolean showMall;
}
