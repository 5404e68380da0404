// Stand-in for the Facebook SDK 4.x LoginButton: a tap signs in the account set on the device
// (FacebookSdk.setDeviceAccount). As with the real service, the token comes first and the profile after it.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
	private FacebookCallback<LoginResult> callback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Profile account = FacebookSdk.getDeviceAccount();
				if (account == null) {
					callback.onCancel();
					return;
				}
				AccessToken.setCurrentAccessToken(new AccessToken(account.getId()));
				callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
				Profile.setCurrentProfile(account);
			}
		});
	}

	public void setReadPermissions(String... permissions) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}
}
