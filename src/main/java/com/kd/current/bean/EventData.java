/*
 * Mutable message object with public fields and no methods; unset strings stay null and the int
 * codes stay zero.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class EventData implements Serializable {
    public String token;
    public String shopToken;
    public String carNumber;
    public String parkId;
    public String parkName;
    public String lat;
    public String lot;
    public String WeChatCode;
    public String parkAddress;
    public String payCode;
    /**
     * message is typed Object, so a reader must check and cast its runtime type.
     */
    public Object message;
    public LandBean landBean;
    public String authorization;
    public String playerid;

    public int appCode;
    public int appPayCode;
    public int OpenUniAppCode;
    public int eventCode;

}
