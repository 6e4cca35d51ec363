package com.brinetra.apollo.bean;

import java.io.Serializable;

/**
 * Contact card carried by a type 42 message (its JSON content). A card without a head picture is
 * completed from the account's details.
 */
public class CardBean implements Serializable {
    public String username;
    public String nickname;
    public String headPic;
    /**
     * 0 for a personal card, otherwise an official account's card.
     */
    public int certflag;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getCertflag() {
        return certflag;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setCertflag(int certflag) {
        this.certflag = certflag;
    }
}
