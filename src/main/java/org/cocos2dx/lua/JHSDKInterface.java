/*
 * Bridges JSON string messages from the game layer to the ChannelInterface SDK and reports each
 * outcome back through SDKHelper.onCallback as a JSON string with an "event" name and, in most
 * cases, a "state" of 0 for success or 1 for failure. onReceiveMsg is the single entry point and
 * dispatches on "event". Initialisation is a two-sided handshake: the constructor starts channel
 * init, and the game later sends "init". sendInitResult reports only once both have happened,
 * whichever finishes last. Account-change callbacks registered at login are forwarded to the game
 * as event-only messages.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvalin.sdk.common.util.SdkInfo;
import com.selvalin.sdk.common.util.TimeUtil;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SDKHelper;
import org.cocos2dx.utils.SDKInterface;
import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.cbinding.AccountActionListener;

public class JHSDKInterface extends SDKInterface {

	/**
	 * True from construction until the channel init callback fires; while it is set,
	 * sendInitResult reports nothing.
	 */
	private boolean					mIsIniting = false;
	/**
	 * Outcome of channel init, valid only once mIsIniting is false.
	 */
	private boolean					mInitResult = false;
	/**
	 * Set when the game sends the "init" event; the second half of the handshake that
	 * sendInitResult waits for.
	 */
	private boolean					mIsInitSDKManger = false;
	private SDKHelper 				mSDKHelper = null;
	
	public JHSDKInterface(Cocos2dxActivity ac) {
		super(ac);
		mSDKHelper = SDKHelper.getInstance();
		mIsIniting = true;
		ChannelInterface.init(mActivity, true, new IDispatcherCb() {

			@Override
			public void onFinished(int code, JSONObject jsonObject) {
				// Only code 0 counts as success; every other code marks init as failed.
				if (0 == code) {
					mInitResult = true;
				} else {
					mInitResult = false;
				}
				mIsIniting = false;
				// Both this callback and init() call sendInitResult, so the report goes out on
				// whichever call completes the handshake. If the game's "init" arrived first, this
				// call reports; otherwise this call is a no-op and init() reports later.
				sendInitResult();
			}
		});		
	}
	
	void sendInitResult() {
		// Sends nothing until both flags line up. A repeated "init" event after channel init has
		// finished sends the result again.
		if (mIsInitSDKManger && !mIsIniting) {
			JSONObject msg = new JSONObject();
			if (mInitResult) {
				try {
					String ucStr = ChannelInterface.hasUserCenter();
					int iHasUserCenter = 0;
					// The user-center flag is 1 only for a non-null, non-empty string from
					// hasUserCenter; null and "" both give 0.
					if (ucStr != null && !ucStr.equals("")) {
						iHasUserCenter = 1;
					}
					
					msg.put("event", "init");
					msg.put("state", 0);
					// Account switching is always reported as unsupported.
					msg.put("isSupportSwitch", 0);
					msg.put("isSupportUserCenter", iHasUserCenter);
					msg.put("sdkChannelId", ChannelInterface.getChannelID());
					msg.put("sdkGameChannelId", ChannelInterface.getGameChannelId());
					msg.put("sdkGameId", SdkInfo.getInstance().getGameId());
					mSDKHelper.onCallback(msg.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				try {
					msg.put("event", "init");
					msg.put("state", 1);
					mSDKHelper.onCallback(msg.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void onReceiveMsg(String msgStr) {
		try {
			JSONObject msg = new JSONObject(msgStr);
			String event = msg.getString("event");
			if (event.equals("init")) {
				init(msg);
			} else if (event.equals("login")) {
				showLogin();
			} else if (event.equals("loginRsp")) {
				loginRsp(msg);
			} else if (event.equals("pay")) {
				doPay(msg);
			} else if (event.equals("reportBuyItem")) {
				reportBuyItem(msg);
			} else if (event.equals("showUserCenter")) {
				showUserCenter();
			} else if (event.equals("logout")) {
				logout();
			} else if (event.equals("putPlayerData")) {
				putPlayerData(msg);
			} else if (event.equals("back")) {
				onBackKeyClicked();
			} else if (event.equals("exit")) {
				exitGame();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	void init(JSONObject jo) {
		mIsInitSDKManger = true;
		sendInitResult();
	}
	
	/**
	 * The nested "response" object is passed to the SDK as a JSON string; if it is missing,
	 * nothing is forwarded.
	 */
	void loginRsp(JSONObject msg) {
		try {
			JSONObject response = msg.getJSONObject("response");
			ChannelInterface.onLoginRsp(response.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void showLogin() {
        ChannelInterface.login(mActivity, new IDispatcherCb() {
            @Override
            public void onFinished(int code, JSONObject jsonObject) {
            	JSONObject msg = new JSONObject();
                if (0 == code) {
                	try {
                		// All four keys are required. If any is missing, the JSONException is
                		// caught and the game receives no login callback at all, not even a
                		// failure state.
                		String uid = jsonObject.getString("uid");
                		String token = jsonObject.getString("session_id");
                		String userName = jsonObject.getString("user_name");
                		String others = jsonObject.getString("others");
                		
                		msg.put("event", "login");
                		msg.put("state", 0);
                		msg.put("uid", uid);
                		msg.put("token", token);
                		msg.put("userName", userName);
                		msg.put("others", others);
                		mSDKHelper.onCallback(msg.toString());
						
                	}catch (JSONException e) {
    					e.printStackTrace();
    				} 
                } else {
                	try {
                		msg.put("event", "login");
                		msg.put("state", 1);
                		mSDKHelper.onCallback(msg.toString());
                	}catch (JSONException e) {
    					e.printStackTrace();
    				}
                }
            }
        }, new AccountActionListener() {
            @Override
            public void preAccountSwitch() {
          try {
            JSONObject jo = new JSONObject();
            jo.put("event", "preAccountSwitch");
            mSDKHelper.onCallback(jo.toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

            @Override
            public void onGuestBind(JSONObject guestData) {
          try {
            JSONObject jo = new JSONObject();
            jo.put("event", "onGuestBind");
            mSDKHelper.onCallback(jo.toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

            @Override
            public void onAccountLogout() {
                try {
                	JSONObject msg = new JSONObject();
                	msg.put("event", "logout");
                	mSDKHelper.onCallback(msg.toString());
                } catch (JSONException e) {
    				e.printStackTrace();
    			}
            }

            @Override
            public void afterAccountSwitch(int code, JSONObject data) {
          try {
            JSONObject jo = new JSONObject();
            jo.put("event", "afterAccountSwitch");
            mSDKHelper.onCallback(jo.toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        });
    }
	
	/**
	 * Every field is read before buy is called. If any key is missing, the purchase is never
	 * started and no "pay" callback is sent.
	 */
	void doPay(JSONObject msg) {
		try {
			String orderId = msg.getString("orderID");
			String roleID = msg.getString("roleID");
			String roleName = msg.getString("roleName");
			String serverId = msg.getString("serverID");
			String productName = msg.getString("productName");
			String productID = msg.getString("productId");
			String payInfo = msg.getString("productDesc");
	        int productCount = msg.getInt("buyNum");
	        // Price is scaled by 100 before being passed as the amount, e.g. price 6 becomes 600
	        // and 19.99 becomes 1999.
	        int realPayMoney = (int) Math.round(msg.getDouble("price") * 100);
	        String notifyUrl = msg.getString("payNotifyUrl");
	        ChannelInterface.buy(mActivity,
	        		orderId, roleID, roleName, serverId, 
	        		productName, productID, payInfo, productCount, 
	        		realPayMoney, notifyUrl, new IDispatcherCb() {
	            @Override
	            public void onFinished(int code, JSONObject jsonObject) {
	            	// Defaults to failure; only code 0 reports state 0.
	            	int state = 1;
	            	if (0 == code) {
	            		state = 0;
	            	}
					try {
						JSONObject msg = new JSONObject();
						msg.put("event", "pay");
						msg.put("state", state);
						mSDKHelper.onCallback(msg.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
	            }
	        });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uploads a purchase record with action 4. All seven fields must be present; otherwise nothing
	 * is uploaded.
	 */
	void reportBuyItem(JSONObject msg) {
		try {
			int consumeCoin = msg.getInt("consumeCoin");
			int consumeBindCoin = msg.getInt("consumeBindCoin");
			int remainCoin = msg.getInt("remainCoin");
			int remainBindCoin = msg.getInt("remainBindCoin");
			int itemCount = msg.getInt("itemCount");
			String itemName = msg.getString("itemName");
			String itemDesc = msg.getString("itemDesc");
			HashMap<String, Object> params = new HashMap<>();
			params.put("action", 4);
			params.put("CONSUME_COIN", consumeCoin);
			params.put("CONSUME_BIND_COIN", consumeBindCoin);
			params.put("REMAIN_COIN", remainCoin);
			params.put("REMAIN_BIND_COIN", remainBindCoin);
			params.put("ITEM_COUNT", itemCount);
			params.put("ITEM_NAME", itemName);
			params.put("ITEM_DESC", itemDesc);
			ChannelInterface.uploadUserData(mActivity, params);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void showUserCenter() {
        ChannelInterface.openUserCenter(mActivity,new IDispatcherCb() {
            @Override
            public void onFinished(int code, JSONObject data) {
            	int state = 1;
            	if (0 == code) {
            		state = 0;
            	}
				try {
					JSONObject msg = new JSONObject();
					msg.put("event", "showUserCenter");
					msg.put("state", state);
					mSDKHelper.onCallback(msg.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
	}
	
	void logout() {
		ChannelInterface.logout(mActivity, new IDispatcherCb() {
            @Override
            public void onFinished(int code, JSONObject jsonObject) {
                // Only code 22 produces a "logout" event for the game; any other result code is
                // silently ignored.
                if (22 == code) {
                    try {
                    	JSONObject msg = new JSONObject();
                    	msg.put("event", "logout");
                    	mSDKHelper.onCallback(msg.toString());
                    } catch (JSONException e) {
        				e.printStackTrace();
        			}
                }
            }
        });
	}
	
	void putPlayerData(JSONObject msg) {
		try {
			int dataType = msg.getInt("dataType");
			// dataType 1 returns before any field is read, so its message needs none of the role
			// keys.
			if (dataType == 1) return;
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("serverID", msg.getString("serverID"));
			params.put("serverName", msg.getString("serverName"));
			params.put("roleID", msg.getString("roleID"));
			params.put("roleName", msg.getString("roleName"));
			params.put("roleLevel", msg.getInt("roleLevel"));
			params.put("vipLevel", msg.getInt("vipLevel"));
			params.put("balance", msg.getInt("moneyNum"));
			params.put("partyName", msg.getString("gangName"));
			params.put("role_create_time", msg.getString("roleCTime"));
			// The update time comes from TimeUtil.unixTime at send time, not from the message.
			params.put("role_update_time", TimeUtil.unixTime());
			// dataType maps to a different action value: 2 sends action 2, 3 sends action 1, and 4
			// sends action 3. Any other type builds params but uploads nothing.
			switch (dataType) {
			case 2:
				params.put("action", 2);
				ChannelInterface.uploadUserData(mActivity, params);
				break;

			case 3:
				params.put("action", 1);
				ChannelInterface.uploadUserData(mActivity, params);
				break;
				
			case 4:
				params.put("action", 3);
				ChannelInterface.uploadUserData(mActivity, params);
				break;
				
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void exitGame() {
		// Finishes the activity and then ends the VM with System.exit(0), so nothing after this
		// call runs.
		mActivity.finish();
		System.exit(0);
	}
	
	void onBackKeyClicked() {
        ChannelInterface.exit(mActivity, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                // Code 25 exits unless "content" is 33. optInt also yields 33 when "content" is
                // absent, so a missing value keeps the game running. Code 26 shows the game's own
                // confirmation dialog. All other codes do nothing.
                switch (retCode) {
                    case 25: {
                        int result = data.optInt("content", 33);
                        if (result != 33) {
                        	exitGame();
                        }
                        break;
                    }
                    case 26: {
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						builder.setTitle("退出游戏");
						builder.setMessage("您确定要退出游戏吗？");
						builder.setCancelable(true);
						// This button's listener is empty, so pressing it only dismisses the
						// dialog, as cancelling does.
						builder.setPositiveButton("取消",
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
								}
						});
						// Only this button calls exitGame.
						builder.setNeutralButton("确定",
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									exitGame();
								}
						});
						builder.show();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }
	
}
