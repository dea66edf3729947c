/*
 * An immutable pair of user id and nickname. It is Serializable, so lists of it can travel in
 * Intent extras, as BatchEKeyReceiverActivity reads them from EXTRA_RECEIVERS.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * A receiver of a key; the nickname may be empty.
 */
public class SimpleUserObj implements Serializable {
    private final String userid;
    private final String nickname;

    public SimpleUserObj(String userid, String nickname) {
        this.userid = userid;
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }
}
