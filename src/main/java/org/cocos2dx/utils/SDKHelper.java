/*
 * Passes string messages between the game's Lua layer and a pluggable SDKInterface. Incoming text
 * goes through onReceiveMsg into a Handler, which forwards it to the installed interface on the
 * handler's thread. Results go back through onCallback, which posts to the GL thread and calls the
 * Lua function stored by callbackLua. All state is static, so getInstance must run once to create
 * the handler, and setInterface must be called before messages or callbacks have any effect.
 */
package org.cocos2dx.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SDKHelper
{
    private static String mPlatform = "dj";
    private static String mChannel  = "dj";
    private static SDKHelper instance = null;
    private static SDKHelperHandler handler = null;
    private static SDKInterface interfaceInstance  = null; 
    /**
     * -1 means no Lua function is registered, and CallbackRunnable skips the call in that case.
     */
    private static int mLuaCallbak = -1;
    
    SDKHelper()
    {
        // new Handler() binds to the Looper of the thread that constructs it, so the first
        // getInstance call decides which thread handleMessage runs on.
        handler = new SDKHelperHandler();
    }
    
    public static SDKHelper getInstance()
    {
        if(instance == null)
        {
            instance = new SDKHelper();
        }
        
        return instance;
    }
    
    public void setInterface(SDKInterface sdkInterface)
    {
        interfaceInstance = sdkInterface;
    }
    
    public static boolean isAccessSDK()
    {
        return (null != interfaceInstance);
    }
        
    public static void onReceiveMsg(String msgData)
    {
        Message msg = new Message();
        msg.obj     = msgData;
        
        if (handler != null)
        {
            // If getInstance was never called there is no handler, and the message is dropped
            // without notice.
            handler.sendMessage(msg); 
        }
    }
    
    public static void setChannel(String channel)
    {
        mChannel = channel;
    }
    
    public static String getChannel()
    {
        return mChannel;
    }
    
    public static void setPlatform(String platform)
    {
        mPlatform = platform;
    }
    
    public static String getPlatform()
    {
        return mPlatform;
    }
    
    public static void callbackLua(int luaFunc)
    {
        mLuaCallbak = luaFunc;
    }
    
    public void onCallback(String result)
    {
        if (interfaceInstance == null)
        {
            Log.w("cocos2dx", "onCallback sdk interface instance is null, now return");
            return;
        }
        
        Cocos2dxActivity activity = interfaceInstance.getActivity();
        if (activity != null)
        {
            activity.runOnGLThread(new CallbackRunnable(result));
        }
        else
        {
            Log.w("cocos2dx", "onCallback sdk activity is null, now return");
        }
    }
 
    class CallbackRunnable implements Runnable {
        private String _result;
        
        public CallbackRunnable(String result)
        {
            _result = result;
        }
        
        @Override
        public void run() 
        {
            // The static field is read when the runnable runs on the GL thread, so a callbackLua
            // call made between posting and running decides which function is called.
            if (mLuaCallbak != -1)
            {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaCallbak, _result);
            }
        }
        
    };
    
    static class SDKHelperHandler extends Handler 
    {
        @Override
        public void handleMessage(Message msg)
        {         
            if (interfaceInstance == null)
            {
                Log.v("cocos2dx", "handleMessage sdk interface instance is null ,now return");
                return;
            }
            
            interfaceInstance.onReceiveMsg((String) msg.obj);              
        }
    }        
    
}
