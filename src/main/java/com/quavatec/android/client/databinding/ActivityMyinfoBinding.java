/*
 * Exposes the views of the activity_myinfo layout as 25 typed, final fields, and holds one
 * bindable variable, a nullable UserInfoObj. The static inflate and bind overloads pass the layout
 * id to the ViewDataBinding machinery, which builds a concrete subclass. That subclass supplies
 * the view instances in the constructor's parameter order and implements setUserInfo. getUserInfo
 * only returns the protected field that setter fills. No binding logic lives here: the class is a
 * typed view holder plus the shared inflate and bind entry points.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserInfoObj;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ActivityMyinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  /**
   * Typed as the app's own RoundedImageView, so the inflated layout must use that class at this
   * position or the subclass's cast fails.
   */
  @NonNull
  public final RoundedImageView activityMyinfoHeadimage;

  @NonNull
  public final ConstraintLayout clBindAccount;

  @NonNull
  public final ConstraintLayout clClause;

  @NonNull
  public final ConstraintLayout clCountry;

  /**
   * Two FrameLayout containers are exposed as plain views. This class does not fill them itself.
   */
  @NonNull
  public final FrameLayout fragPersonalInfo;

  @NonNull
  public final FrameLayout fragToolbar;

  @NonNull
  public final TextView icRenameEdit;

  @NonNull
  public final LinearLayout moveLl;

  @NonNull
  public final TextView myinfoNicknameTv;

  @NonNull
  public final RelativeLayout myinfoPassword;

  @NonNull
  public final TextView myinfoPasswordEdit;

  @NonNull
  public final TextView myinfoPasswordTv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout personalInfo;

  /**
   * Held as a field like any other view. Nothing in this class shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rIv;

  @NonNull
  public final ConstraintLayout safeQuestion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSafeQuestion;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RelativeLayout vmiRlHeader;

  /**
   * Starts null and changes only through the abstract setter. getUserInfo returns it as is,
   * including null.
   */
  @Bindable
  protected UserInfoObj mUserInfo;

  /**
   * Takes 25 views after the base-class arguments and stores each without copying or checks. A
   * subclass must pass them in exactly this order, since several share the same type (for example
   * many TextView parameters) and a swap would compile silently.
   */
  protected ActivityMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, RoundedImageView activityMyinfoHeadimage, ConstraintLayout clBindAccount,
      ConstraintLayout clClause, ConstraintLayout clCountry, FrameLayout fragPersonalInfo,
      FrameLayout fragToolbar, TextView icRenameEdit, LinearLayout moveLl, TextView myinfoNicknameTv,
      RelativeLayout myinfoPassword, TextView myinfoPasswordEdit, TextView myinfoPasswordTv,
      TextView nickname, LinearLayout personalInfo, ProgressBar progressBar, ImageView rIv,
      ConstraintLayout safeQuestion, Toolbar toolbar, TextView toolbarTitle, TextView tvBindAccount,
      TextView tvPrivacyPolicy, TextView tvSafeQuestion, TextView tvUserAgreement,
      RelativeLayout vmiRlHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.activityMyinfoHeadimage = activityMyinfoHeadimage;
    this.clBindAccount = clBindAccount;
    this.clClause = clClause;
    this.clCountry = clCountry;
    this.fragPersonalInfo = fragPersonalInfo;
    this.fragToolbar = fragToolbar;
    this.icRenameEdit = icRenameEdit;
    this.moveLl = moveLl;
    this.myinfoNicknameTv = myinfoNicknameTv;
    this.myinfoPassword = myinfoPassword;
    this.myinfoPasswordEdit = myinfoPasswordEdit;
    this.myinfoPasswordTv = myinfoPasswordTv;
    this.nickname = nickname;
    this.personalInfo = personalInfo;
    this.progressBar = progressBar;
    this.rIv = rIv;
    this.safeQuestion = safeQuestion;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBindAccount = tvBindAccount;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSafeQuestion = tvSafeQuestion;
    this.tvUserAgreement = tvUserAgreement;
    this.vmiRlHeader = vmiRlHeader;
  }

  /**
   * The concrete class decides how the stored UserInfoObj reaches the views. This class only
   * declares the contract and keeps the field.
   */
  public abstract void setUserInfo(@Nullable UserInfoObj userInfo);

  @Nullable
  public UserInfoObj getUserInfo() {
    return mUserInfo;
  }

  /**
   * Uses the default binding component and no parent, so the returned root is not attached
   * anywhere and has no parent layout params.
   */
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, null, false, component);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component. With attachToParent true the
   * root is added to parent on return.
   */
  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated activity_myinfo root. A view from another layout cannot be cast to
   * this binding type.
   */
  public static ActivityMyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyinfoBinding)bind(component, view, R.layout.activity_myinfo);
  }
}
