/*
 * Sends an e-key to each user in a list, one at a time, inside a dialog. Each user gets a row
 * whose spinning icon turns into a check or a cross. setUserData starts the chain: doSend adds a
 * row at the top and calls batchSend, whose callback marks that row and calls doNext, which
 * advances sendPos and calls doSend again until the list runs out. When the server answers with
 * error code -3038, the chain pauses for a slider check, either sent directly by sliderVerify or
 * done in SliderVerifyActivity and resumed through updateXWidth. At the end the bottom bar offers
 * a finish button, plus a retry button when any user failed.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BatchEKeyReceiverActivity;
import com.quavatec.android.client.activity.SliderVerifyActivity;
import com.quavatec.android.client.databinding.DialogBatchSendEkeyBinding;
import com.quavatec.android.client.databinding.ItemUserSendKeyBinding;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.SimpleUserObj;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.BatchEKeyUtil;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dialog must be shown before setUserData is called, because the completion paths of doSend
 * use binding and adapter, which onCreate creates; an empty user list reaches adapter at once.
 */
public class BatchSendEKeyDialog extends Dialog {

    private DialogBatchSendEkeyBinding binding;
    private Activity context;
    private ArrayList<SimpleUserObj> userObjs;
    /**
     * Request map supplied by the caller and reused for every receiver, so each send overwrites
     * its receiver entries in place.
     */
    private Map<String, Object> params;
    /**
     * A positive value lets a -3038 response be answered by submitting the slider value directly.
     */
    private int xWidth;
    /**
     * Index into userObjs of the user currently being sent; it starts at 0 and setUserData does
     * not reset it.
     */
    private int sendPos;
    /**
     * Rows shown in the list, newest first, so index 0 is always the row of the request in flight.
     */
    public ObservableList<SendObj> items = new ObservableArrayList<>();
    private CommomRvAdapter<SendObj> adapter;
    /**
     * Users whose send failed, handed to the receiver picker by the retry button.
     */
    private ArrayList<SimpleUserObj> failureUserList;
    private OnSuccessListener onSuccessListener;
    private String account;
    /**
     * User paused on a -3038 response, resent by updateXWidth.
     */
    private SimpleUserObj continueUserObj;

    public BatchSendEKeyDialog(Activity context) {
        super(context, R.style.DialogLayout);
        this.context = context;
        // The account comes from preferences, defaulting to an empty string, and is used by both
        // slider check paths.
        account = (String) SPUtils.get("user_account", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_batch_send_ekey);
        binding = DataBindingUtil.bind(findViewById(R.id.rootView));
        // Finish reports true to the listener before closing the dialog.
        binding.tvFinish.setOnClickListener(view -> {
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess(true);
            }
            dismiss();
        });
        initList();
    }

    private void initList() {
        // The dialog itself is the layout's view model, which gives the layout access to items.
        binding.setViewModel(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommomRvAdapter<SendObj>(items, R.layout.item_user_send_key) {
            @Override
            public void onBind(CommomViewHolder holder, SendObj data, int position) {
                ItemUserSendKeyBinding itemBinding = (ItemUserSendKeyBinding) holder.getItemBinding();
                // Recycled views may still carry an animation, so every bind either starts or
                // clears the spin according to the icon id.
                if (data.getIconId() == R.string.icon_loading) {
                    loading(itemBinding.ftvIcon);
                } else {
                    stopLoading(itemBinding.ftvIcon);
                }
                // The error line is hidden when the message is null or empty, which is the case
                // for rows still loading or sent successfully.
                itemBinding.tvMsg.setVisibility(TextUtils.isEmpty(data.getErrorMsg()) ? View.GONE : View.VISIBLE);
                itemBinding.setUser(data);
                itemBinding.executePendingBindings();
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    public void setUserData(ArrayList<SimpleUserObj> userObjs, Map<String, Object> params, int xWidth) {
        this.userObjs = userObjs;
        this.params = params;
        this.xWidth = xWidth;
        // A fresh failure list per batch keeps the retry list limited to this run.
        failureUserList = new ArrayList<>();
        doSend();
    }

    private void doSend() {
        if (sendPos < userObjs.size()) {
            SimpleUserObj user = userObjs.get(sendPos);
            SendObj sendObj = new SendObj();
            sendObj.setName(user.getNickname());
            sendObj.setIconId(R.string.icon_loading);
            sendObj.setIconColor(ResGetUtils.getColor(R.color.textColor9));
            // Label examples: nickname empty and userid "u123" gives "u123"; nickname "Ann" gives
            // "Ann  u123"; a nickname equal to the userid is shown once.
            if (TextUtils.isEmpty(user.getNickname())) {
                sendObj.setName(user.getUserid());
            } else if (!user.getUserid().equals(user.getNickname())) {
                sendObj.setName(user.getNickname() + "  " + user.getUserid());
            }
            // Inserting at the top lets the batchSend callback find this row with items.get(0);
            // this holds only because a single request is in flight at a time.
            items.add(0, sendObj);
            batchSend(user);
        } else {
            // SendObj fields are plain and do not notify bindings, so each finished row is rebound in
            // doNext, and the last row once more here, to swap its loading icon for the result icon.
            adapter.notifyItemChanged(0);
            // With no failures only the finish button appears; otherwise retry is offered too.
            if (failureUserList.size() == 0) {
                showFinishUI();
            } else {
                showRetryUI();
            }
        }
    }

    private void loading(View view) {
        // A linear interpolator keeps the spin at a constant speed instead of easing at each loop.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    private void stopLoading(View view) {
        view.clearAnimation();
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    private void batchSend(SimpleUserObj user) {
        // keyNameForAdmin is written only when the nickname is non-empty.
        params.put("receiverUsername", user.getUserid());
        if (!TextUtils.isEmpty(user.getNickname())) {
            params.put("keyNameForAdmin", user.getNickname());
        }
        BatchEKeyUtil.batchSendKey(params, data -> {
            SendObj sendObj = items.get(0);
            // A null result is treated as a network error: the user counts as failed and the chain
            // moves on.
            if (data == null) {
                sendObj.setErrorMsg(ResGetUtils.getString(R.string.Network_error_please_try_again));
                sendObj.setIconId(R.string.icon_close);
                sendObj.setIconColor(ResGetUtils.getColor(R.color.purchase_failed));
                failureUserList.add(user);
                doNext();
                return;
            }
            if (data.isSuccess()) {
                sendObj.setIconId(R.string.icon_checked);
                // Success uses a fixed ARGB literal rather than a color resource.
                sendObj.setIconColor(0xff52c41a);
                doNext();
            } else if (data.getErrorCode() == -3038) {
                if (xWidth > 0) {
                    sliderVerify(xWidth, isPass -> {
                        if (isPass) {
                            // A passed check resends the same user; another -3038 would run the
                            // check again.
                            batchSend(user);
                        } else {
                            continueUserObj = user;
                            showContinueUI();
                        }
                    });
                } else {
                    continueUserObj = user;
                    showContinueUI();
                }
            } else {
                // Other server errors show the server's alert text on the row.
                sendObj.setErrorMsg(data.alert);
                sendObj.setIconId(R.string.icon_close);
                sendObj.setIconColor(ResGetUtils.getColor(R.color.purchase_failed));
                failureUserList.add(user);
                doNext();
            }
        });
    }

    private void doNext() {
        // The finished row is rebound before the next row is inserted above it.
        adapter.notifyItemChanged(0);
        sendPos++;
        // Hides the bar that showContinueUI may have shown while the chain was paused.
        binding.clBottomBtn.setVisibility(View.GONE);
        doSend();
    }

    /**
     * Entry point after a slider check done outside the dialog; the new value is also kept for any
     * later -3038 response in this batch.
     */
    public void updateXWidth(int xWidth) {
        this.xWidth = xWidth;
        binding.clBottomBtn.setVisibility(View.GONE);
        if (continueUserObj != null) {
            batchSend(continueUserObj);
        }
    }

    private void showFinishUI() {
        binding.dividerVertical.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.GONE);
        binding.clBottomBtn.setVisibility(View.VISIBLE);
    }

    private void showRetryUI() {
        binding.dividerVertical.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
        binding.tvRetry.setText(R.string.words_retry);
        binding.clBottomBtn.setVisibility(View.VISIBLE);
        binding.tvRetry.setOnClickListener(view -> {
            // The dialog closes before the receiver picker opens with the failed users.
            dismiss();
            BatchEKeyReceiverActivity.launch(context, failureUserList);
        });
    }

    private void showContinueUI() {
        // The verification screen opens immediately, and the continue button opens it again if the
        // user backs out.
        SliderVerifyActivity.launch(context, 3, account);
        binding.dividerVertical.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
        binding.tvRetry.setText(R.string.words_continue);
        binding.clBottomBtn.setVisibility(View.VISIBLE);
        binding.tvRetry.setOnClickListener(view -> {
            SliderVerifyActivity.launch(context, 3, account);
        });
    }

    public void sliderVerify(int xWidth, OnSuccessListener onSuccessListener) {
        Map<String, String> paramsMap = new HashMap<>(4);
        paramsMap.put("account", account);
        // Type 3 matches the type passed to SliderVerifyActivity.launch in showContinueUI.
        paramsMap.put("type", String.valueOf(3));
        paramsMap.put("xWidth", String.valueOf(xWidth));

        RetrofitAPIManager.provideClientApi().sliderVerify(paramsMap).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                // A non-200 status or a network failure shows a toast and reports false; a 200
                // with an unsuccessful body reports false silently.
                if (response.code() != 200) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    SuccessListenerUtil.callback(onSuccessListener, false);
                    return;
                }
                if (!response.body().isSuccess()) {
                    SuccessListenerUtil.callback(onSuccessListener, false);
                    return;
                }
                SuccessListenerUtil.callback(onSuccessListener, true);
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onSuccessListener, false);
            }
        });
    }

    /**
     * Row model for one receiver: iconId is a string resource id shown as the icon and compared in
     * onBind to choose the spin, iconColor is a resolved ARGB int, and errorMsg stays null unless
     * the send failed.
     */
    public static final class SendObj {
        private String name;
        private int iconId;
        private int iconColor;
        private String errorMsg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public int getIconColor() {
            return iconColor;
        }

        public void setIconColor(int iconColor) {
            this.iconColor = iconColor;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
