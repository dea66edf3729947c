/*
 * Sends one batch eKey from the receiver screen and prints each dialog row instead of asserting. A
 * KeyServer that knows only alice and bob takes the requests, so zed's row comes out failed. The
 * receivers are alice, bob and zed, with sender account me. Once the bottom buttons show, each row
 * prints its icon, its label and its message.
 */
package com.quavatec.android.client.activity;

import android.preference.PreferenceManager;

import com.quavatec.android.client.databinding.ItemUserSendKeyBinding;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.KeyServer;

/**
 * Starts the receiver screen under Robolectric (README) against the server stand-in, which knows
 * alice and bob, sends a key to alice, bob and zed, and prints the dialog's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAppStart {
    @Test
    public void start() throws Exception {
        KeyServer server = new KeyServer();
        server.addUser("alice");
        server.addUser("bob");
        RetrofitAPIManager.setBaseUrl("http://127.0.0.1:" + server.start(0) + "/");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_account", "me").commit();
        BatchSendEKeyDialog dialog = BatchSendEKeyTest.send(BatchSendEKeyTest.open("alice", "Ann", "bob", "", "zed", "Zed").get());
        BatchSendEKeyTest.ui(dialog);
        for (int i = 0; i < dialog.items.size(); i++) {
            ItemUserSendKeyBinding row = BatchSendEKeyTest.row(dialog, i);
            System.out.println("row: " + row.ftvIcon.getText() + " " + dialog.items.get(i).getName() + " " + row.tvMsg.getText());
        }
        // The server is stopped here because this class has no tearDown.
        server.stop();
    }
}
