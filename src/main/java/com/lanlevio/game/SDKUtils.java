/*
 * Bridges the game's YZXSDK layer to a channel SDK (Platform, Sdk, User, Payment, Extend). It
 * forwards activity lifecycle events to the channel SDK. Once YZXSDK reports its own init, it
 * installs the channel's login, logout, switch-account, pay, exit and init notifiers, then starts
 * the channel init. A channel login token is checked through getChannelUserInfo before YZXSDK
 * receives a login result. Two flags shared across the callbacks gate login: isInit turns true
 * only in the channel init notifier's success branch, and canLogin blocks repeated login calls
 * until a login callback resets it.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.gjhvivo.BaseCallBack;
import com.gjhvivo.Extend;
import com.gjhvivo.Payment;
import com.gjhvivo.Platform;
import com.gjhvivo.Sdk;
import com.gjhvivo.User;
import com.gjhvivo.entity.GameRoleInfo;
import com.gjhvivo.entity.OrderInfo;
import com.gjhvivo.entity.UserInfo;
import com.gjhvivo.notifier.ExitNotifier;
import com.gjhvivo.notifier.InitNotifier;
import com.gjhvivo.notifier.LoginNotifier;
import com.gjhvivo.notifier.LogoutNotifier;
import com.gjhvivo.notifier.PayNotifier;
import com.gjhvivo.notifier.SwitchAccountNotifier;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.YZXLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils {
	private static final String TAG = "quick";
	/**
	 * Created lazily by getInstance.
	 */
	public static SDKUtils instance;
	/**
	 * Set false when login() starts a channel login and back to true in each login callback, so
	 * extra login calls in between are ignored.
	 */
	private boolean canLogin = true;
	/**
	 * True only after the channel init notifier succeeds; login() re-runs initSDK instead of
	 * logging in while this is false.
	 */
	private boolean isInit = false;

	/**
	 * Re-checks under the class lock so two threads racing on the first call end up sharing one
	 * object.
	 */
	public static SDKUtils getInstance() {
		if (instance == null) {
			synchronized (SDKUtils.class) {
				if (instance == null) {
					instance = new SDKUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * Every channel call in this class uses whatever activity YZXSDK currently holds.
	 */
	public Activity getActivity() {
		return YZXSDK.getInstance().getActivity();
	}

	/**
	 * Each proxy callback calls super first, then forwards the same event to Sdk with the current
	 * activity; onNewIntent passes only the intent.
	 */
	public void initActivityProxy() {
		YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {
			@Override
			public void onCreate() {
				super.onCreate();
				Log.i("yzx_quick", "onCreate");
				Sdk.getInstance().onCreate(getActivity());
			}

			@Override
			public void onStart() {
				super.onStart();
				Log.i("yzx_quick", "onStart");
				Sdk.getInstance().onStart(getActivity());
			}

			@Override
			public void onRestart() {
				super.onRestart();
				Log.i("yzx_quick", "onRestart");
				Sdk.getInstance().onRestart(getActivity());
			}

			@Override
			public void onPause() {
				super.onPause();
				Log.i("yzx_quick", "onPause");
				Sdk.getInstance().onPause(getActivity());
			}

			@Override
			public void onResume() {
				super.onResume();
				Log.i("yzx_quick", "onResume");
				Sdk.getInstance().onResume(getActivity());
			}

			@Override
			public void onStop() {
				super.onStop();
				Log.i("yzx_quick", "onStop");
				Sdk.getInstance().onStop(getActivity());
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				Log.i("yzx_quick", "onDestroy");
				Sdk.getInstance().onDestroy(getActivity());
			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				Log.i("yzx_quick", "onNewIntent");
				Sdk.getInstance().onNewIntent(intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				Log.i("yzx_quick", "onActivityResult");
				Sdk.getInstance().onActivityResult(getActivity(), requestCode,
						resultCode, data);
			}
		});
	}

	public void init() {
		// Only the exact metadata value "landscape" sets landscape mode; any other value sets it
		// false.
		Platform.getInstance().setIsLandScape(			
			YZXSDK.getInstance().getMetaData("LAUNCH_ORIENTATION").equals("landscape"));
		// All notifier setup waits for YZXSDK's init callback, and the notifiers are set before
		// initSDK so the channel's init result reaches the InitNotifier below.
		YZXSDK.setinitCallback(new YZXSDKInitCallback() {
			@Override
			public void initSuc() {
				Platform.getInstance().setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(final UserInfo userInfo) {
						// The server check receives the channel token, the channel UID and the
						// channel type.
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("ctoken", userInfo.getToken());
						params.put("cuid", userInfo.getUID());						
						params.put("cid", Extend.getInstance().getChannelType());
						YZXLoader.showLoading(getActivity());
						Log.d(TAG, "登录回调-成功-"+userInfo.toString());						
						YZXSDK.getInstance().getChannelUserInfo(params,	new JosnCallback<AuModul>() {
									@Override
									public void onSuccess(AuModul result) {
										YZXLoader.stopLoading();
										// canLogin is restored 1500 ms after the server answers,
										// so a login tap right after success is still ignored.
										new Handler().postDelayed(new Runnable() {
											public void run() {
												canLogin = true;
											}
										}, 1500);										
										// The real-name check runs whatever the server answer is.
										verifyRealName();										
										// The response data is URL-decoded; only the exact string
										// "1" accepts the login with an NTToken holding the
										// channel UID, and any other value logs the channel user
										// out.
										String data = URLDecoder.decode(result.getData().getData());
										System.out.println("AuModul:"+ data);
										if (data.equals("1")) {
											NTToken ntToken = new NTToken();
											ntToken.setSdkUserID(userInfo.getUID());
											YZXSDK.getInstance().onLoginResult(ntToken);
										} else {
											logout();
										}
									}
									@Override
									public void onFailure(Exception e) {
										e.printStackTrace();
										canLogin = true;
										YZXLoader.stopLoading();
										YZXSDK.getInstance().onResult(5);
									}
								});
					}
					@Override
					public void onCancel() {
						canLogin = true;
						YZXSDK.getInstance().onResult(5);
						Log.d(TAG, "登录回调-取消-"+"执行登出");
						YZXSDK.getInstance().onLogout();						
					}

					@Override
					public void onFailed(String message, String trace) {
						// Both the message and the trace are shown to the player as toasts.
						Log.d(TAG, "登录回调-失败-"+message.toString());
						YZXSDK.getInstance().showToast(message);
						YZXSDK.getInstance().showToast(trace);
						canLogin = true;
						YZXSDK.getInstance().onResult(5);
						YZXSDK.getInstance().onLogout();
					}
				});
				Platform.getInstance().setLogoutNotifier(
						new LogoutNotifier() {
							@Override
							public void onSuccess() {								
								YZXSDK.getInstance().onLogout();
								Log.d(TAG, "登出回调-成功-");
							}
							@Override
							public void onFailed(String message, String trace) {
								Log.d(TAG, "登出失败-成功-"+message);
							}
						});
				Platform.getInstance().setSwitchAccountNotifier(
						new SwitchAccountNotifier() {							
							@Override
							public void onSuccess(UserInfo userInfo) {
								YZXSDK.getInstance().onLogout();
							}							
							@Override
							public void onFailed(String message, String trace) {
							}							
							@Override
							public void onCancel() {
							}
						});
				Platform.getInstance().setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
						
					}
					@Override
					public void onCancel(String cpOrderID) {						
					}					
					@Override
					public void onFailed(String cpOrderID, String message,String trace) {
						System.out.println("onFailed:"+message);
					}
				});
				Platform.getInstance().setExitNotifier(new ExitNotifier() {									
					@Override
					public void onSuccess() {
						getActivity().finish();
						System.exit(0);						
					}								
					@Override
					public void onFailed(String message, String trace) {
					}	
				});
				
				Platform.getInstance().setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						YZXSDK.getInstance().onResult(1);
						isInit = true;
					}

					@Override
					public void onFailed(String errMsg, String trace) {
						YZXSDK.getInstance().showToast("初始化失败！请检查："+errMsg);
						YZXSDK.getInstance().onResult(1);
						isInit = false;
					}
				});
				initSDK();
			}
		});
	}
	/**
	 * The first character of each metadata value is dropped before use; for example, a stored
	 * value "x123" is passed as "123".
	 */
	private void initSDK(){
		Sdk.getInstance().init(getActivity(),
			YZXSDK.getInstance().getMetaData("Product_Code").substring(1),
			YZXSDK.getInstance().getMetaData("Product_Key").substring(1));
	}
	// 105: real-name verification function of the channel SDK
	private void verifyRealName(){
		// Runs only when the channel reports support for the function; the result arrives as a
		// JSONObject in the first callback argument.
		if(Extend.getInstance().isFunctionSupported(105)){
			 Extend.getInstance().callFunctionWithParamsCallBack(getActivity(), 105,new BaseCallBack() {
				 @Override
				 public void onSuccess(Object... args) {					
					 if(args!=null&&args.length>0){ 
						 JSONObject jsonObject = (JSONObject) args[0];
				         Log.d("json","=========="+jsonObject.toString());
	                        try {
	                           // The uid, resumeGame and other values are read and discarded, but
	                           // a missing key still throws JSONException, which ends the handler
	                           // before the age check.
	                           jsonObject.getString("uid");
	                           int age=jsonObject.getInt("age");
	                           boolean realName=jsonObject.getBoolean("realName");
	                           jsonObject.getBoolean("resumeGame");
	                           jsonObject.getString("other");
	                           /*
	                            * 游戏需要根据应该参数进行相应的逻辑处理。
	                            */
	                           if(realName&&age!=-1){
									if(age<18){
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										builder.setTitle("温馨提示"); //设置标题
										builder.setMessage("根据国家新闻出版署防沉迷通知的相关要求,未成年用户仅能在每周五、周六、周日和法定节假日的20时至21时登录游戏"); //设置内容
										// The dialog cannot be dismissed by back or an outside
										// tap, so its only button is the way out, and that button
										// exits through YZXSDK.toExit.
										builder.setCancelable(false);
										builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener(){
								            @Override
								            public void onClick(DialogInterface dialog, int which) {
								                dialog.dismiss();
								                YZXSDK.getInstance().toExit();								               
								            }
										});									
										AlertDialog dialog = builder.create(); //创建对话框
										dialog.show(); //显示对话框
									}
	                           }
	                        } catch (JSONException e) {
	                        }
					 }
				 }
				 @Override
				 public void onFailed(Object... args) {
				 }
				});
		}
	}	
	/**
	 * If init has not succeeded, this call only restarts the channel init and returns. canLogin
	 * stays true, so the caller must call login again after init succeeds.
	 */
	public void login() {
		if(canLogin==false)return;
		if(isInit==false){	
			initSDK();
			return;
		}
		User.getInstance().login(getActivity());
		canLogin = false;
	}

	public void logout() {
		// YZXSDK learns of the logout through the LogoutNotifier set in init.
		User.getInstance().logout(getActivity());
	}

	public void switchAccount() {	
	}

	/**
	 * The params are stored in YZXSDK so that pay can later read the VIP level from them. An empty
	 * VIP level or create time becomes "0", and the fields below are fixed placeholders.
	 */
	public void submit(YZXAnalyticsParams params) {
		YZXSDK.getInstance().submitInfo(params);
		YZXSDK.getInstance().setYZXAnalyticsParams(params);
		GameRoleInfo mGameRoleInfo = new GameRoleInfo();
		mGameRoleInfo.setServerID(params.getServerid());
		mGameRoleInfo.setServerName(params.getServername());
		mGameRoleInfo.setGameRoleName(params.getRolename());
		mGameRoleInfo.setGameRoleID(params.getRoleid());
		mGameRoleInfo.setGameBalance(params.getMoneyNum());
		mGameRoleInfo.setVipLevel(TextUtils.isEmpty(params.getVip()) ? "0" : params.getVip());
		mGameRoleInfo.setGameUserLevel(params.getRolelevel());
		mGameRoleInfo.setPartyName(params.getPartyName());
		mGameRoleInfo.setRoleCreateTime(TextUtils.isEmpty(params.getRoleCreateTime()) ? "0" : params.getRoleCreateTime());
		mGameRoleInfo.setPartyId("0"); //设置帮派id
		mGameRoleInfo.setGameRoleGender("");//性别
		mGameRoleInfo.setGameRolePower("0");//设置角色战力
		mGameRoleInfo.setPartyRoleId("0");//设置角色帮派Id，没有则填“0”
		mGameRoleInfo.setPartyRoleName("0");//设置角色帮派名字，没有则填“0”
		mGameRoleInfo.setProfessionId("0");//设置角色的职业id
		mGameRoleInfo.setProfession("0");//设置角色职业名称
		mGameRoleInfo.setFriendlist("0");//设置角色好友列表
		// Type "2" reports a newly created role (true), types "3" and "4" report an existing role
		// (false), and any other type is only submitted to YZXSDK.
		if (params.getType().equals("2")) {// 2为创建角色，上线
			User.getInstance().setGameRoleInfo(getActivity(), mGameRoleInfo,true);// true为创建角色
		}
		if (params.getType().equals("3")|| params.getType().equals("4")) {// 3为角色登录成功，4为角色升级
			User.getInstance().setGameRoleInfo(getActivity(), mGameRoleInfo,false);
		}
	}

	public void exit() {
		// When the channel shows its own exit dialog, the ExitNotifier finishes the app on
		// confirmation; otherwise YZXSDK's own exit UI is used.
		if(Platform.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(getActivity());
		}else{
			YZXSDK.getInstance().toExitWithUI();
		}
	}

	public void pay(YZXPayParams ntPayParams) {
		Map<String, Object> map = new HashMap<>();
		// YZXSDK creates the order first, with an empty extra map; the callback receives the
		// order, and its ID is used below as the CP order ID, the goods ID and the extras.
		YZXSDK.getInstance().onPayOrder(ntPayParams, map,new YZXPayOrderCallback() {
			@Override
			public void order(YZXPayParams order) {	
				GameRoleInfo mGameRoleInfo = new GameRoleInfo();
				mGameRoleInfo.setServerID(order.getServerId());
				mGameRoleInfo.setServerName(order.getServerName());
				mGameRoleInfo.setGameRoleName(order.getRoleName());
				mGameRoleInfo.setGameRoleID(order.getRoleId());
				mGameRoleInfo.setGameUserLevel(""+order.getRoleLevel());
				// The VIP level comes from the last submit call, or "0" if none has been made yet.
				mGameRoleInfo.setVipLevel(YZXSDK.getInstance().getYZXAnalyticsParams() == null ? "0": YZXSDK.getInstance().getYZXAnalyticsParams().getVip());
				mGameRoleInfo.setGameBalance("0000");// 元宝数
				mGameRoleInfo.setRoleCreateTime("0");// 角色创建时间
				mGameRoleInfo.setPartyName(order.getPartyName());// 帮派名字
				OrderInfo mOrderInfo = new OrderInfo();
				mOrderInfo.setCpOrderID(order.onPayOrderID());
				mOrderInfo.setGoodsName(TextUtils.isEmpty(order.getProductName())?"游戏道具":order.getProductName());
				mOrderInfo.setGoodsDesc(TextUtils.isEmpty(order.getProductDesc())?"游戏道具":order.getProductDesc());
				mOrderInfo.setCount(1);
				// The price is divided by 100 before it reaches the channel, so 600 becomes 6.
				mOrderInfo.setAmount(order.getPrice()/100);
				mOrderInfo.setGoodsID(order.onPayOrderID());
				mOrderInfo.setExtrasParams(order.onPayOrderID());
				Payment.getInstance().pay(getActivity(), mOrderInfo,	mGameRoleInfo);
			}
		});
	}
}
